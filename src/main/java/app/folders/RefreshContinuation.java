/*
 * Carries the state of MediaViewModelKt.sortFoldersRoutine across suspensions. A resume saves the
 * result in value, sets the sign bit of flags and calls sortFoldersRoutine again with the outer
 * view model and this object.
 */
package app.folders;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public int flags;
    public final MediaViewModel outer;
    public MediaViewModel refresher;
    public Object value;

    public RefreshContinuation(MediaViewModel foldersVM, ContinuationImpl continuation) {
        super(continuation);
        this.outer = foldersVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.flags |= Integer.MIN_VALUE;
        return MediaViewModelKt.sortFoldersRoutine(this.outer, this);
    }
}
