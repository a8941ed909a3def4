/*
 * Holds resumption state for FolderFragment.updateSelectAllState: on resume it saves the value,
 * marks label and calls that method again with this object.
 */
package app.gallery2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateSelectAllContinuation extends ContinuationImpl {
    public final FolderFragment host;
    public FolderFragment owner;
    public Object result;
    public int label;

    public UpdateSelectAllContinuation(FolderFragment fragment, ContinuationImpl continuation) {
        super(continuation);
        this.host = fragment;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit keeps the lower bits, so a label of 0 becomes -2147483648 and a
        // label of 1 becomes -2147483647.
        this.label = this.label | Integer.MIN_VALUE;
        return FolderFragment.updateSelectAllState(this.host, this);
    }
}
