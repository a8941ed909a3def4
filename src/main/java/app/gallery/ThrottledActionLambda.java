package app.gallery;

import app.coroutine.CoroutineScope;
import continuations.SuspendLambda;
import core.Unit;
import coroutines.Continuation2;
import functions.Function2;
import functions.Supplier;
import intrinsics.CoroutineSingletons;
import results.ResultUtils;

/**
 * Runs the captured action once, in the coroutine it is launched in.
 */
public final class ThrottledActionLambda extends SuspendLambda implements Function2 {

    public final Supplier action;

    public ThrottledActionLambda(Supplier supplier, Continuation2 completion) {
        super(2, completion);
        this.action = supplier;
    }

    /**
     * The value is ignored; the new instance only shares the same action.
     */
    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new ThrottledActionLambda(this.action, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ThrottledActionLambda throttledActionLambda = (ThrottledActionLambda) create((CoroutineScope) scope, (Continuation2) completion);
        Unit unit = Unit.INSTANCE;
        throttledActionLambda.invokeSuspend(unit);
        return unit;
    }

    /**
     * A failed result is thrown before the action runs, so a failure never invokes it.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
