/*
 * A Kotlin suspend lambda of two parameters whose body does no work. invoke builds a fresh block
 * and runs invokeSuspend with Unit, which never suspends and finishes with Unit.
 */
package app.gallery.ui;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Suspend block that does nothing and completes with {@link Unit}.
 */
public final class EmptySuspendBlock extends SuspendLambda implements Function2 {

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; each call yields a new block of arity 2 bound to the
        // given completion.
        return new EmptySuspendBlock(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        EmptySuspendBlock block = (EmptySuspendBlock) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        block.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the incoming result carries one; otherwise the block completes
        // with Unit straight away.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }

    public EmptySuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
    }
}
