package app.folders;

import app.continuation.Continuation;
import app.core.Unit;
import app.coroutine.CoroutineScope;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.results.ResultUtils;
import app.suspending.SuspendLambda;

/**
 * A suspend block that does no work: it completes with Unit unless handed a failed result.
 */
public final class EmptyAction extends SuspendLambda implements Function2 {
    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The arity is always 2 here, whatever the constructor was given, and the scope argument
        // is dropped.
        return new EmptyAction(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((EmptyAction) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown; there is nothing else to do.
        ResultUtils.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    public EmptyAction(int i, Continuation completion) {
        super(i, completion);
    }
}
