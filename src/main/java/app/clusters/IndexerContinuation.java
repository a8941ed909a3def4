/*
 * Resumption frame for MediaCache.refresh. It holds the label and the last result across
 * suspension. When resumed, it calls refresh again with null arguments and itself as the
 * continuation.
 */
package app.clusters;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.HashMap;
import java.util.LinkedHashSet;

public final class IndexerContinuation extends ContinuationImpl {
    /**
     * Not assigned in this class; these public slots stay on the frame between resumptions.
     */
    public MediaCache indexer;
    public HashMap templates;
    public HashMap systemItems;

    public LinkedHashSet pendingItems;
    public Object result;
    public int label;
    public final MediaCache mediaCache;

    public IndexerContinuation(MediaCache mediaCache, ContinuationImpl continuation) {
        super(continuation);
        this.mediaCache = mediaCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags a resumption so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        return this.mediaCache.refresh(null, null, null, this);
    }
}
