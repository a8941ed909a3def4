/*
 * Continuation state for MediaSorter.applyManualFolderOrder. On resume it stores the result, sets
 * the high bit of label, and calls that method again with itself.
 */
package app.gallery;

import java.util.Collection;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectionContinuation extends ContinuationImpl {
    /**
     * Keeps a collection across a suspension of applyManualFolderOrder.
     */
    public Collection collection;
    public Object result;
    public int label;

    public final MediaSorter owner;


    public CollectionContinuation(MediaSorter mediaSorter, ContinuationImpl completion) {
        super(completion);
        this.owner = mediaSorter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.applyManualFolderOrder(null, this);
    }
}
