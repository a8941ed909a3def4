package app.gallery.ui2;

import toasts.ToastHelper;
import app.coroutine.CoroutineScope;
import results.ResultUtils;
import com.easy.apps.garbebex.R;
import com.easy.apps.garbebex.activity.CoverActivity;
import dialogs.ProgressDialogFragment;
import continuations.Continuation2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import functions.Function2;
import app.media2.PlatformHelper;
import units.Unit;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Same steps as CoverErrorToastCoroutine. It calls PlatformHelper.runInBackground with the
 * activity and then shows the unexpected_error toast, with no suspension point.
 */
public final class CoverErrorToastCoroutine2 extends SuspendLambda implements Function2<CoroutineScope, Continuation2<? super Unit>, Object> {

    public Object scope;

    public final CoverActivity activity;

    public CoverErrorToastCoroutine2(Continuation2 continuation, CoverActivity coverActivity) {
        super(2, continuation);
        this.activity = coverActivity;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2<?> continuation) {
        // Each launch gets a new instance carrying the same activity and its own scope.
        CoverErrorToastCoroutine2 coverErrorToastCoroutine2 = new CoverErrorToastCoroutine2(continuation, this.activity);
        coverErrorToastCoroutine2.scope = obj;
        return coverErrorToastCoroutine2;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation2<? super Unit> continuation2) {
        return ((CoverErrorToastCoroutine2) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown, so neither call below runs.
        ResultUtils.throwOnFailure(obj);
        AtomicReference atomicReference = ProgressDialogFragment.current;
        // Must return normally for the toast to appear.
        PlatformHelper.runInBackground(this.activity);
        ToastHelper.makeText(this.activity, R.string.unexpected_error, 0).show();
        return Unit.INSTANCE;
    }
}
