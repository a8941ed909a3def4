/*
 * A stateless suspend lambda: running it only rethrows a failed incoming result, and otherwise it
 * finishes with Unit and changes nothing.
 */
package app.folders;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EmptyFlowAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public EmptyFlowAction(int i, Continuation completion) {
        super(i, completion);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Each run gets a new instance with arity two. The receiver passed to create is dropped,
        // since the body never reads it.
        return new EmptyFlowAction(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((EmptyFlowAction) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
