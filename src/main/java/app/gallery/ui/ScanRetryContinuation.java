/*
 * Saves resume state for FolderSelectionFragment.loadVisibility. On resume it stores the result,
 * sets the top bit of resumeFlags and calls loadVisibility(this) again on the owning fragment,
 * returning that call's value.
 */
package app.gallery.ui;

public final class ScanRetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int resumeFlags;
    public FolderSelectionFragment model;
    public final FolderSelectionFragment owner;

    public ScanRetryContinuation(FolderSelectionFragment folderSelectionFragment, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = folderSelectionFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return owner.loadVisibility(this);
    }
}
