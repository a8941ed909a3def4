/*
 * A two-argument suspend lambda whose body only rethrows a failed result and otherwise returns
 * Unit.
 */
package app.media.cache;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UnitSuspendLambda extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public UnitSuspendLambda(int p0, Continuation p1) {
        super(p0, p1);
    }

    @Override
    public final Continuation create(Object p0, Continuation p1) {
        // Ignores the receiver p0 and builds a fresh instance of arity 2 bound to the given
        // continuation.
        return new UnitSuspendLambda(2, p1);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(p0);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        UnitSuspendLambda lambda = (UnitSuspendLambda) create((CoroutineScope) p0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        // Runs the body immediately with Unit as the resumed value, which is never a failure. The
        // call therefore completes without suspending and returns Unit.
        lambda.invokeSuspend(unit);
        return unit;
    }
}
