/*
 * Coroutine body with no effect beyond checking its input. It rethrows a failed incoming result,
 * otherwise it returns Unit at once. create builds a fresh instance per start and invoke runs it
 * immediately.
 */
package app.clusters;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NoOpCoroutineB extends SuspendLambda implements Function2 {

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new NoOpCoroutineB(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NoOpCoroutineB) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    /**
     * The int is passed to SuspendLambda as the arity; create uses 2, matching the two arguments
     * of Function2.
     */
    public NoOpCoroutineB(int i, Continuation continuation) {
        super(i, continuation);
    }
}
