/*
 * Coroutine body that, once started in a scope, calls the stored callback with Boolean.TRUE and
 * finishes with Unit without suspending. create copies the callback into a fresh instance for each
 * start, and invoke runs that instance's invokeSuspend directly. A failed incoming result is
 * rethrown before the callback runs.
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

public final class InvokeCallbackCoroutineA extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new InvokeCallbackCoroutineA(continuation, this.callback);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or these
        // casts throw ClassCastException.
        return ((InvokeCallbackCoroutineA) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.callback.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public InvokeCallbackCoroutineA(Continuation continuation, Function1 callback) {
        // Arity 2 matches the scope-and-continuation shape of Function2.
        super(2, continuation);
        this.callback = callback;
    }
}
