package app.media;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state of SelectionMenuController.updateFavoriteIcon. Its first and second fields keep
 * controller references across suspension.
 */
public final class StoreContinuation extends ContinuationImpl
{
    public SelectionMenuController first;
    public SelectionMenuController second;
    public StoreContinuation(SelectionMenuController selectionMenuController, ContinuationImpl continuationimpl) {

        super(continuationimpl);
        this.owner = selectionMenuController;
    }

    public final SelectionMenuController owner;
    public Object result;
    public int state;

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // Marks the call as a resumption of the suspended method.
        state |= 0x80000000;
        // Re-enters updateFavoriteIcon with a null argument, continuing from this saved
        // state.
        return owner.updateFavoriteIcon(null, this);
    }
}
