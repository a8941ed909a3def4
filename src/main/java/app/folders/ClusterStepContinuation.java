/*
 * Keeps the locals of DuplicateClusterViewModel.groupItemsByMd5 across suspensions: the path map,
 * the cluster list, the iterator and the current item. When this object re-enters groupItemsByMd5,
 * the loop over them can pick up where it stopped.
 */
package app.folders;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ClusterStepContinuation extends ContinuationImpl {
    public Map byPath;
    public List clusters;
    public int flags;
    public Iterator iterator;
    public final DuplicateClusterViewModel outer;
    public DuplicateClusterViewModel scanner;
    public Object value;
    public Object result;
    public Object item;

    public ClusterStepContinuation(DuplicateClusterViewModel scanner, ContinuationImpl continuation) {
        super(continuation);
        this.outer = scanner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the re-entry as a resume through the sign bit of flags.
        this.flags |= Integer.MIN_VALUE;
        return this.outer.groupItemsByMd5(this);
    }
}
