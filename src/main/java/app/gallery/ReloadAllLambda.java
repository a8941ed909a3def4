package app.gallery;

import app.coroutine.CoroutineScope;
import continuations.SuspendLambda;
import core.Unit;
import coroutines.Continuation2;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import results.ResultUtils;

/**
 * Body completes at once: it only rethrows a failed result and returns Unit.
 */
public final class ReloadAllLambda extends SuspendLambda implements Function2 {
    public ReloadAllLambda(int arity, Continuation2 completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new ReloadAllLambda(2, completion);
    }

    /**
     * Builds a fresh instance and runs it to the end within this call. The scope argument is only
     * cast and is not otherwise used.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        ReloadAllLambda reloadAllLambda = (ReloadAllLambda) create((CoroutineScope) scope, (Continuation2) completion);
        Unit unit = Unit.INSTANCE;
        reloadAllLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
