/*
 * A suspend lambda that calls a Function0 once on its first step and then completes with Unit.
 * LifecycleThrottledRunner uses it to run a due action on the main dispatcher.
 */
package app.gallery;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class ThrottledActionLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function0 action;

    public ThrottledActionLambda(Function0 supplier, Continuation completion) {
        super(2, completion);
        this.action = supplier;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Only the action is copied into the new instance, so each start runs the same Function0.
        return new ThrottledActionLambda(this.action, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ThrottledActionLambda throttledActionLambda = (ThrottledActionLambda) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        throttledActionLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value throws here, before the action runs.
        ResultKt.throwOnFailure(result);
        // Exceptions thrown by the action propagate out of the coroutine, and its return value is
        // ignored.
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
