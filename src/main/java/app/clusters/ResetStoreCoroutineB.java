/*
 * Coroutine body that, once started, returns the result of readFlag on the store's folderPrefs2
 * for a fixed argument, in one step without suspending. create copies the store reference into a
 * fresh instance for each start, and invoke runs it right away. That value is the coroutine's
 * result.
 */
package app.clusters;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetStoreCoroutineB extends SuspendLambda implements Function2 {
    public final LocalMediaSource store;

    public ResetStoreCoroutineB(LocalMediaSource localMediaSource, Continuation continuation) {
        // Arity 2: the body receives a scope and a continuation.
        super(2, continuation);
        this.store = localMediaSource;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new ResetStoreCoroutineB(this.store, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetStoreCoroutineB) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, so readFlag runs only on success.
        ResultKt.throwOnFailure(obj);
        return this.store.folderPrefs2.readFlag("");
    }
}
