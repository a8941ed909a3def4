/*
 * Coroutine body that calls AppUtilsKt.sendBroadcast with the string update_all and completes with
 * Unit, without suspending. create records the scope argument in a fresh instance, and invoke
 * builds that instance and runs it at once. The scope is cast back to CoroutineScope but not
 * otherwise used.
 */
package app.clusters;

import app.gallery.AppUtilsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateAllCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        UpdateAllCoroutine updateAllCoroutine = new UpdateAllCoroutine(2, continuation);
        updateAllCoroutine.scope = obj;
        return updateAllCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateAllCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the incoming result is rethrown before any broadcast is sent.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        AppUtilsKt.sendBroadcast("update_all");
        return Unit.INSTANCE;
    }

    /**
     * The int becomes the SuspendLambda arity; create passes 2 to match Function2.
     */
    public UpdateAllCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }
}
