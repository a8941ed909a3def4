/*
 * Coroutine body that calls PlatformHelper.finishTask on the edit activity and then dispatches a
 * back press through the activity's OnBackPressedDispatcher. create builds a fresh instance
 * carrying the same activity and stores the scope on it. invoke runs that instance's invokeSuspend
 * at once, and since the body has no suspension point it returns Unit directly.
 */
package app.gallery.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.easy.apps.garbebex.activity.EditImageActivity;

import app.media2.PlatformHelper;

public final class BackPressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final EditImageActivity activity;
    public Object scope;

    public BackPressCoroutine(EditImageActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // Each run gets its own instance; only the activity is carried over from this one.
        BackPressCoroutine coroutine = new BackPressCoroutine(activity, completion);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BackPressCoroutine) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before either side effect runs.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        PlatformHelper.finishTask(activity);
        activity.getOnBackPressedDispatcher().onBackPressed();
        return Unit.INSTANCE;
    }
}
