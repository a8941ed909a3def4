/*
 * A suspend block that moves an AudioDialogFragment over to a media item stored under a folder
 * tag. It points the playback controller at the media, if there is a controller. It then saves the
 * re-pathed media as the last opened audio and rebinds the dialog with it. Playback starts only
 * when the arguments ask for it. create copies the fragment, media, tag and arguments into a new
 * instance, and the block returns Unit without suspending.
 */
package app.gallery2;

import android.os.Bundle;

import app.gallery.MediaPathsKt;
import kotlin.ResultKt;
import renmero.items.Media;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MediaSelectSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioDialogFragment owner;
    public final Media media;
    public final String folderTag;
    public final Bundle args;

    public MediaSelectSuspend(AudioDialogFragment audioDialogFragment, Media song, String folderTag, Bundle args, Continuation continuation) {
        super(2, continuation);
        this.owner = audioDialogFragment;
        this.media = song;
        this.folderTag = folderTag;
        this.args = args;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        // The scope argument is dropped; all state comes from the captured fields.
        return new MediaSelectSuspend(owner, this.media, this.folderTag, this.args, continuation);
    }

    @Override
    public final Object invoke(Object o, Object completion) {
        return ((MediaSelectSuspend)this.create((CoroutineScope) o, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        // getPlaybackController is checked for null here and again before play, so with no
        // controller both playback steps are skipped while the preference and binding are still
        // updated.
        if (owner.getPlaybackController() != null) {
            // The data source gets the original media path plus the folder tag, while the saved
            // and bound media is the copy from withNewPath.
            owner.getPlaybackController().setDataSource(this.media.getPath(), this.folderTag);
        }
        Media updated = MediaPathsKt.withNewPath(this.media, this.folderTag);
        owner.getPrefOpenMediasAudio().setLast(updated);
        owner.withBinding(new AudioDialogBinder(updated, owner));
        // A missing "is_play" key counts as false, so playback starts only when the caller set it
        // to true.
        if (this.args.getBoolean("is_play", false) && owner.getPlaybackController() != null) {
            owner.getPlaybackController().play();
        }
        return Unit.INSTANCE;
    }
}
