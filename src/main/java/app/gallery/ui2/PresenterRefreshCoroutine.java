/*
 * Coroutine body that calls refresh on the captured ViewerState and resumes with Unit. The class
 * implements the raw Function2 type, but invoke still casts its arguments to CoroutineScope and
 * Continuation. create builds a fresh instance holding the same presenter and records the scope.
 * invoke runs it immediately, since nothing in the body suspends.
 */
package app.gallery.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.viewer.ViewerState;

public final class PresenterRefreshCoroutine extends SuspendLambda implements Function2 {

    public final ViewerState presenter;
    public Object scope;

    public PresenterRefreshCoroutine(Continuation completion, ViewerState presenter) {
        super(2, completion);
        this.presenter = presenter;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        PresenterRefreshCoroutine coroutine = new PresenterRefreshCoroutine(completion, presenter);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PresenterRefreshCoroutine) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before refresh is called.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        presenter.refresh();
        return Unit.INSTANCE;
    }
}
