/*
 * A suspend block that hands one Media to the gallery activity as a media task and then closes the
 * FoldersState dialog. The media is wrapped in a one-element list, which is passed both as the
 * task's collection and inside the ActivityLambda callback. create copies the media and dialog
 * into a new instance, and invoke runs that instance straight away.
 */
package app.gallery2;

import app.callbacks.ActivityLambda;
import app.collections.EnumEntriesUtils;
import app.gallery.ui2.BaseGalleryActivity;
import app.runtime.ResultUtils;
import app.ui.FragmentActivityUtils;
import app.ui.dialog.BaseDialogFragment;
import renmero.items.Media;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MediaCollectSuspend extends SuspendLambda implements Function2 {
    public Object result;
    public final FoldersState owner;
    public final Media media;

    public MediaCollectSuspend(Media song, Continuation continuation, FoldersState state) {
        super(2, continuation);
        this.owner = state;
        this.media = song;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        FoldersState state = this.owner;
        MediaCollectSuspend collectSuspend = new MediaCollectSuspend(this.media, continuation, state);
        collectSuspend.result = o;
        return collectSuspend;
    }

    @Override
    public final Object invoke(Object o, Object completion) {
        return ((MediaCollectSuspend) create((CoroutineScope) o, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(value);
        CoroutineScope scope = (CoroutineScope) this.result;
        BaseDialogFragment dialog = this.owner;
        // The BaseGalleryActivity is looked up from the dialog each time the block runs, not
        // captured when the block is built.
        BaseGalleryActivity act = FragmentActivityUtils.galleryActivity(dialog);
        // A one-element list holding only this media; the same list object is used for both
        // arguments below.
        List items = EnumEntriesUtils.listOf(this.media);
        Collection collection = items;
        final List callbackItems = items;
        act.runMediaTask(collection, false, new ActivityLambda(act, 26, callbackItems));
        // dismiss is called as soon as runMediaTask returns; the block does not wait for the
        // callback.
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
