/*
 * A suspend lambda of arity 2 whose body only rethrows a failed result and returns Unit, so a job
 * launched with it finishes without suspending. LifecycleThrottledRunner launches it as its first
 * job.
 */
package app.gallery;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class ReloadAllLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public ReloadAllLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Makes a fresh instance for each start, bound to the given completion; the value argument
        // is not kept.
        return new ReloadAllLambda(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke runs the body directly and returns Unit. The body here never yields
        // COROUTINE_SUSPENDED, so nothing is lost by ignoring its return.
        ReloadAllLambda reloadAllLambda = (ReloadAllLambda) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        reloadAllLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
