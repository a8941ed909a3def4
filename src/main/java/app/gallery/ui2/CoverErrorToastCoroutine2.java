/*
 * Handles an unexpected error for CoverActivity in a coroutine that never suspends. invokeSuspend
 * rethrows a failed resume result, passes the activity to PlatformHelper.runInBackground, and then
 * shows a toast with the unexpected_error string, finishing with Unit. invoke first makes a clone
 * through create, which carries over the activity and records the scope.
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

public final class CoverErrorToastCoroutine2 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public Object scope;

    /**
     * The only captured value; each clone receives the same activity.
     */
    public final CoverActivity activity;

    public CoverErrorToastCoroutine2(Continuation continuation, CoverActivity coverActivity) {
        super(2, continuation);
        this.activity = coverActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        CoverErrorToastCoroutine2 coverErrorToastCoroutine2 = new CoverErrorToastCoroutine2(continuation, this.activity);
        coverErrorToastCoroutine2.scope = obj;
        return coverErrorToastCoroutine2;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation2) {
        return ((CoverErrorToastCoroutine2) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure result stops the body here, so neither the helper call nor the toast
        // happens.
        ResultKt.throwOnFailure(obj);
        AtomicReference atomicReference = ProgressDialogFragment.current;
        PlatformHelper.runInBackground(this.activity);
        // Reached only if runInBackground returned normally.
        ToastHelper.makeText(this.activity, R.string.unexpected_error, 0).show();
        return Unit.INSTANCE;
    }
}
