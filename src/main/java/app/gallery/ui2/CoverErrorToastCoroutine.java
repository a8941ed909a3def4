/*
 * Reports an unexpected error on the cover screen. After rethrowing any failed resume result, it
 * calls PlatformHelper.runInBackground with the activity, then shows the unexpected_error string
 * as a toast and completes with Unit. create copies the captured activity into a new instance
 * bound to the given scope, and invoke runs that copy immediately; nothing suspends.
 */
package app.gallery.ui2;

import toast.ToastHelper;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import com.easy.apps.garbebex.R;
import com.easy.apps.garbebex.activity.CoverActivity;
import dialogs.ProgressDialogFragment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.media2.PlatformHelper;
import kotlin.Unit;

import java.util.concurrent.atomic.AtomicReference;

public final class CoverErrorToastCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public Object scope;
    /**
     * Passed both to PlatformHelper.runInBackground and as the toast's context.
     */
    public final CoverActivity activity;

    /**
     * The continuation comes first and the activity second; create keeps this order.
     */
    public CoverErrorToastCoroutine(Continuation continuation, CoverActivity coverActivity) {
        super(2, continuation);
        this.activity = coverActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        CoverErrorToastCoroutine coverErrorToastCoroutine = new CoverErrorToastCoroutine(continuation, this.activity);
        coverErrorToastCoroutine.scope = obj;
        return coverErrorToastCoroutine;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation2) {
        return ((CoverErrorToastCoroutine) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AtomicReference atomicReference = ProgressDialogFragment.current;
        PlatformHelper.runInBackground(this.activity);
        // The toast is built and shown only after runInBackground returns, so an exception from
        // that call skips it.
        ToastHelper.makeText(this.activity, R.string.unexpected_error, 0).show();
        return Unit.INSTANCE;
    }
}
