/*
 * Suspend lambda that produces selectedMedia() from the SelectionMenuController given at
 * construction. invoke calls create, which makes a new instance with the same controller and the
 * provided CoroutineScope, then invokes invokeSuspend on it directly. The body returns immediately
 * without suspending.
 */
package app.media;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SyncLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Controller that answers the query; each instance from create points to the same one.
     */
    public final SelectionMenuController store;
    public Object scope;

    public SyncLambda(Continuation continuation2, SelectionMenuController store)
    {
        super(2, continuation2);
        this.store = store;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2)
    {
        SyncLambda synceffect = new SyncLambda(continuation2, this.store);
        synceffect.scope = obj;
        return synceffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        return ((SyncLambda)create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Throws the failure if the resume value holds one, so the store is read only on success.
        ResultKt.throwOnFailure(obj);

        CoroutineScope coroutinescope = (CoroutineScope)scope;
        return store.selectedMedia();
    }
}
