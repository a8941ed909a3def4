package app.clusters;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineScope;

import java.util.Set;

/**
 * Resumption frame for PlaylistStore.loadMedias; its fields keep sets and the scope across
 * suspension.
 */
public final class StoreContinuation extends ContinuationImpl {
    public Set albums;
    public Set files;
    public Set folders;
    public PlaylistStore store;
    public CoroutineScope scope;
    public Object result;
    public int label;
    public final PlaylistStore playlistStore;

    public StoreContinuation(PlaylistStore playlistStore, ContinuationImpl continuation) {
        super(continuation);
        this.playlistStore = playlistStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags a resumption so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        // Resumes with null arguments, so loadMedias must read state from this frame.
        return PlaylistStore.loadMedias(this.playlistStore, null, this);
    }
}
