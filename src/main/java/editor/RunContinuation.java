/*
 * A continuation object for the owner fragment's loadPreviewBitmap suspend function. When resumed,
 * it stores the result, marks the label, and calls loadPreviewBitmap again with itself.
 */
package editor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunContinuation extends ContinuationImpl {
    /**
     * Unlike owner, this field is mutable and is not set anywhere in this class.
     */
    public EditImgHomeFragment host;
    public Object result;
    public int label;
    public final EditImgHomeFragment owner;

    public RunContinuation(EditImgHomeFragment editImgHomeFragment, ContinuationImpl continuation) {
        super(continuation);
        this.owner = editImgHomeFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Passes null because the continuation already holds the call's state.
        return this.owner.loadPreviewBitmap(null, this);
    }
}
