/*
 * Resumption frame for LocalMediaSource.refreshFolders. On resume it saves the result and calls
 * refreshFolders again with this frame, which carries the label.
 */
package app.clusters;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LibraryContinuation extends ContinuationImpl {
    /**
     * Not assigned in this class; item, store and folder persist on the frame between resumptions.
     */
    public Object item;
    public LocalMediaSource store;
    public Object folder;
    public Object result;
    public int label;
    public final LocalMediaSource mediaSource;

    public LibraryContinuation(LocalMediaSource localMediaSource, ContinuationImpl continuation) {
        super(continuation);
        this.mediaSource = localMediaSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags a resumption so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        return this.mediaSource.refreshFolders(this);
    }
}
