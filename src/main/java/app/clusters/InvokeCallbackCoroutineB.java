/*
 * Coroutine body that calls the stored callback with Boolean.TRUE when started, then completes
 * with Unit in a single step. Each start goes through create, which makes a fresh instance holding
 * the same callback. invoke runs invokeSuspend on that instance immediately. A failure in the
 * incoming result is rethrown first.
 */
package app.clusters;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InvokeCallbackCoroutineB extends SuspendLambda implements Function2 {
    public final Function1 callback;

    public InvokeCallbackCoroutineB(Continuation continuation, Function1 callback) {
        // Arity 2: the body is called with a scope and a continuation.
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new InvokeCallbackCoroutineB(continuation, this.callback);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InvokeCallbackCoroutineB) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the carried exception if the incoming result is a failure, so the callback is
        // skipped in that case.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
