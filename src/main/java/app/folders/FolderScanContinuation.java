/*
 * Saves the state of ClustersModel.restartLoadJob while it is suspended, with paths as its kept
 * folder path list. Resuming stores the result, sets the sign bit of flags and re-enters
 * restartLoadJob with this object.
 */
package app.folders;

import app.paths.FolderPathList;
import app.suspending.ContinuationImpl;

public final class FolderScanContinuation extends ContinuationImpl {
    public int flags;
    public FolderPathList paths;
    public final ClustersModel outer;
    public ClustersModel scanner;
    public Object result;

    public FolderScanContinuation(ClustersModel scanner, ContinuationImpl continuation) {
        super(continuation);
        this.outer = scanner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.outer.restartLoadJob(this);
    }
}
