/*
 * Keeps the state of ClustersModel.sortClusters while it is suspended. Resuming records the
 * result, sets the sign bit of flags and re-enters sortClusters with this object.
 */
package app.folders;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScanContinuation extends ContinuationImpl {
    public int flags;
    public final ClustersModel outer;
    public ClustersModel scanner;
    public Object result;

    public ScanContinuation(ClustersModel scanner, ContinuationImpl continuation) {
        super(continuation);
        this.outer = scanner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.outer.sortClusters(this);
    }
}
