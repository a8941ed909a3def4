/*
 * A suspend lambda with no work of its own, built on this program's own coroutine types.
 * invokeSuspend passes the incoming result to ResultUtils.throwOnFailure and then returns
 * Unit.INSTANCE.
 */
package app.gallery;

import basics.Unit;
import continuations.SuspendLambda;
import coroutines.Continuation2;
import functions.Callback;
import intrinsics.CoroutineSingletons;
import results.ResultUtils;

public final class ResumeUnitLambda extends SuspendLambda implements Callback {

    @Override
    public final Continuation2 create(Continuation2 completion) {
        return new ResumeUnitLambda(1, completion);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each call runs a new instance made by create with arity 1, and the caller gets Unit
        // regardless of what invokeSuspend returned.
        ResumeUnitLambda lambda = (ResumeUnitLambda) create((Continuation2) obj);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    public ResumeUnitLambda(int arity, Continuation2 completion) {
        super(arity, completion);
    }
}
