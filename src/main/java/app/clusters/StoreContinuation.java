package app.clusters;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineScope;

import java.util.Set;

/**
 * Resumption frame for HiddenFolderRepo.loadMedias; its fields keep sets and the scope across
 * suspension.
 */
public final class StoreContinuation extends ContinuationImpl {
    public Set albums;
    public Set files;
    public Set folders;
    public HiddenFolderRepo store;
    public CoroutineScope scope;
    public Object result;
    public int label;
    public final HiddenFolderRepo playlistStore;

    public StoreContinuation(HiddenFolderRepo playlistStore, ContinuationImpl continuation) {
        super(continuation);
        this.playlistStore = playlistStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags a resumption so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        // Resumes with null arguments, so loadMedias must read state from this frame.
        return this.playlistStore.loadMedias(null, this);
    }
}
