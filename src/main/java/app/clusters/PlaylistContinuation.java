/*
 * Resumption frame for PlaylistStore.removeFolders. On resume it saves the result and calls
 * removeFolders with a null argument and itself, which carries the label.
 */
package app.clusters;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

public final class PlaylistContinuation extends ContinuationImpl {
    /**
     * Not assigned in this class; items and store remain on the frame between resumptions.
     */
    public List items;
    public PlaylistStore store;
    public Object result;
    public int label;
    public final PlaylistStore playlistStore;

    public PlaylistContinuation(PlaylistStore playlistStore, ContinuationImpl continuation) {
        super(continuation);
        this.playlistStore = playlistStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags a resumption so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        return this.playlistStore.removeFolders(null, this);
    }
}
