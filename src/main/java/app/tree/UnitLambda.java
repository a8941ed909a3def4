/*
 * Suspend lambda whose body does nothing and returns Unit. invoke builds a new instance through
 * create and runs invokeSuspend on it. invoke then returns Unit regardless of what that call
 * returned.
 */
package app.tree;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class UnitLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public UnitLambda(int i, Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2)
    {
        // Always uses arity 2 and drops the scope argument, since the body never reads it.
        return new UnitLambda(2, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        Object result = create((CoroutineScope)obj, (Continuation)obj2);
        Unit unit = Unit.INSTANCE;
        ((UnitLambda)result).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows a failure passed in; otherwise the body finishes at once without suspending.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
