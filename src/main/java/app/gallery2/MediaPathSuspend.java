/*
 * A suspend block that shares one media file through AppUtilsKt.shareFileByPath and then closes
 * the FoldersState dialog. The activity, media and dialog are captured at construction. create
 * copies all three into a new instance and stores the scope in result. invoke runs that instance
 * at once, and the block always ends by returning Unit.
 */
package app.gallery2;

import app.gallery.AppUtilsKt;
import app.gallery.ui2.BaseGalleryActivity;
import app.runtime.ResultUtils;
import renmero.items.Media;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MediaPathSuspend extends SuspendLambda implements Function2 {
    public Object result;
    /**
     * Activity passed to shareFileByPath together with the file path.
     */
    public final BaseGalleryActivity collector;
    public final Media media;
    public final FoldersState owner;

    public MediaPathSuspend(Continuation continuation, BaseGalleryActivity act, Media song, FoldersState state) {
        super(2, continuation);
        this.collector = act;
        this.media = song;
        this.owner = state;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        BaseGalleryActivity act = this.collector;
        Media song = this.media;
        FoldersState state = this.owner;
        MediaPathSuspend pathSuspend = new MediaPathSuspend(continuation, act, song, state);
        pathSuspend.result = o;
        return pathSuspend;
    }

    @Override
    public final Object invoke(Object o, Object completion) {
        return ((MediaPathSuspend) create((CoroutineScope) o, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resume value is rethrown before anything is shared.
        ResultUtils.throwOnFailure(value);
        CoroutineScope scope = (CoroutineScope) this.result;
        // The path is read from the media when the block runs, so a Media whose path changed since
        // construction is shared at its current path.
        String path = this.media.getPath();
        AppUtilsKt.shareFileByPath(this.collector, path);
        // The dialog closes right after the share call, in the same run of the block.
        this.owner.dismiss();
        return Unit.INSTANCE;
    }
}
