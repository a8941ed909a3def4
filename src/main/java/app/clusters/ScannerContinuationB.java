/*
 * Resumption frame for FolderStore.refreshFolder. On resume it records the result and calls
 * refreshFolder with a null argument and this frame, which carries the label.
 */
package app.clusters;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScannerContinuationB extends ContinuationImpl {
    /**
     * Not assigned in this class; it stays on the frame between resumptions.
     */
    public FolderStore scanner;
    public Object result;
    public int label;
    public final FolderStore folderStore;

    public ScannerContinuationB(FolderStore folderStore, ContinuationImpl continuation) {
        super(continuation);
        this.folderStore = folderStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags a resumption so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        return this.folderStore.refreshFolder(null, this);
    }
}
