/*
 * A suspend lambda with an empty body. Running it only rethrows a failed incoming result;
 * otherwise it completes at once with Unit and never suspends.
 */
package app.gallery;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class DelayUnitLambda extends SuspendLambda implements Function1<Object, Object> {

    @Override
    public final Continuation create(Continuation completion) {
        return new DelayUnitLambda(1, completion);
    }

    @Override
    public final Object invoke(Object obj) {
        // Each invoke builds a fresh instance through create with arity 1, so no state is shared
        // between calls. The caller gets Unit back whatever invokeSuspend returned.
        DelayUnitLambda lambda = (DelayUnitLambda) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    public DelayUnitLambda(int arity, Continuation completion) {
        super(arity, completion);
    }
}
