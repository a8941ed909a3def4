/*
 * Coroutine body that, when started, builds a DialogAction from a fixed code and the stored
 * MediaScanController, invokes it, and completes with Unit. create copies the controller into a
 * fresh instance and records the scope argument. invokeSuspend casts that scope back to
 * CoroutineScope but does not otherwise use it. The body never suspends.
 */
package app.clusters;

import dialogs.DialogAction;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NotifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final MediaScanController controller;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        NotifyCoroutine notifyCoroutine = new NotifyCoroutine(continuation, this.controller);
        // Stored so invokeSuspend can read it; invoke has already cast it to CoroutineScope before
        // create runs.
        notifyCoroutine.scope = obj;
        return (Continuation) notifyCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result from the caller is rethrown here, before the dialog action runs.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        new DialogAction(1, this.controller).invoke();
        return Unit.INSTANCE;
    }

    public NotifyCoroutine(Continuation continuation, MediaScanController mediaScanController) {
        super(2, continuation);
        this.controller = mediaScanController;
    }
}
