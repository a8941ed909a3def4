package app.clusters;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

/**
 * Resumption frame for MediaCacheManager.purgeMedia; its fields keep state across suspension.
 */
public final class ItemsContinuation extends ContinuationImpl {
    public List items;
    public MediaCacheManager store;
    public Object result;
    public int label;
    public final MediaCacheManager thumbnailStore;

    public ItemsContinuation(MediaCacheManager thumbnailStore, ContinuationImpl continuation) {
        super(continuation);
        this.thumbnailStore = thumbnailStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags a resumption so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        // Resumes with null arguments, so purgeMedia must read state from this frame.
        return this.thumbnailStore.purgeMedia(null, this);
    }
}
