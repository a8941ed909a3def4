/*
 * Coroutine body that, when started, returns whatever readString on the ThumbnailStore's mediaRepo
 * gives for a fixed argument, finishing in one step without suspending. create puts the same store
 * into a fresh instance per start, and invoke runs that instance immediately. The read value is
 * the coroutine's result.
 */
package app.clusters;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetStoreCoroutineC extends SuspendLambda implements Function2 {
    public final ThumbnailStore store;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new ResetStoreCoroutineC(this.store, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetStoreCoroutineC) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows an exception held in the incoming result, so the read is skipped after a
        // failure.
        ResultKt.throwOnFailure(obj);
        return this.store.mediaRepo.readString("");
    }

    public ResetStoreCoroutineC(ThumbnailStore thumbnailStore, Continuation continuation) {
        // Arity 2: the body takes a scope and a continuation.
        super(2, continuation);
        this.store = thumbnailStore;
    }
}
