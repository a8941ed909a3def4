/*
 * Keeps the locals of DuplicateClusterViewModel.loadItemsForCluster across suspensions, among them
 * a changed flag and two view model references. On resume it saves the result and calls the static
 * loadItemsForCluster with the outer model, a null argument and itself.
 */
package app.folders;

import app.suspending.ContinuationImpl;

public final class ItemsStepContinuation extends ContinuationImpl {
    public boolean changed;
    public int flags;
    public final DuplicateClusterViewModel outer;
    public DuplicateClusterViewModel scanner;
    public DuplicateClusterViewModel next;
    public Object value;
    public Object result;

    public ItemsStepContinuation(DuplicateClusterViewModel scanner, ContinuationImpl continuation) {
        super(continuation);
        this.outer = scanner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return DuplicateClusterViewModel.loadItemsForCluster(this.outer, null, this);
    }
}
