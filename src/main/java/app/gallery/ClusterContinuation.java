/*
 * Continuation state for MediaSorter.sortFolders. On resume it stores the result, sets the high
 * bit of label, and calls sortFolders again with itself so the suspended work continues.
 */
package app.gallery;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ClusterContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final MediaSorter owner;


    public ClusterContinuation(MediaSorter mediaSorter, ContinuationImpl completion) {
        super(completion);
        this.owner = mediaSorter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.sortFolders(null, this);
    }
}
