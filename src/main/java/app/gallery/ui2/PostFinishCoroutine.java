/*
 * Coroutine body that wraps up a gallery operation. It cancels the captured scope2, optionally
 * hands the items to host.sendMediaToAudioDialog, calls PlatformHelper.finishTask on the host and
 * sends an update_all broadcast through AppUtilsKt. scope2 is a separate value from the field
 * scope, which create sets to the scope this coroutine runs in. create and invoke rebuild the
 * instance with all four captured values before each run.
 */
package app.gallery.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import app.gallery.AppUtilsKt;

import app.media2.PlatformHelper;

import java.util.List;

public final class PostFinishCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CoroutineScope scope2;
    public final boolean clearItems;
    public final BaseGalleryActivity host;
    public final List items;
    public Object scope;

    public PostFinishCoroutine(Continuation completion, CoroutineScope scope2, boolean clear,
                               BaseGalleryActivity host, List items) {
        super(2, completion);
        this.scope2 = scope2;
        this.clearItems = clear;
        this.host = host;
        this.items = items;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        PostFinishCoroutine coroutine = new PostFinishCoroutine(completion, scope2,
                clearItems, host, items);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PostFinishCoroutine) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The order is fixed: scope2 is cancelled, then optional removal, then finishTask and the
     * update_all broadcast.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        // A null cause means kotlinx cancels the jobs in scope2 with a default
        // CancellationException.
        CoroutineScopeKt.cancel(scope2, null);

        // items reach sendMediaToAudioDialog only when clearItems is true; with false the list is
        // not used at all.
        if (clearItems)
            host.sendMediaToAudioDialog(items);

        PlatformHelper.finishTask(host);
        AppUtilsKt.sendBroadcast("update_all");

        return Unit.INSTANCE;
    }
}
