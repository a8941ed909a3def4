/*
 * Removes the cover activity's group entry from its group cover cache. invokeSuspend takes the
 * node of getGroupItem, passes it to getGroupCoverCache().delete and completes with Unit. create
 * copies the activity into a new instance that records the scope, and invoke runs it at once
 * without suspending.
 */
package app.gallery.ui2;

import com.easy.apps.garbebex.activity.CoverActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DeleteNodeCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public Object scope;
    public final CoverActivity activity;

    public DeleteNodeCoroutine(Continuation continuation, CoverActivity coverActivity) {
        super(2, continuation);
        this.activity = coverActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        DeleteNodeCoroutine deleteNodeCoroutine = new DeleteNodeCoroutine(continuation, this.activity);
        deleteNodeCoroutine.scope = obj;
        return deleteNodeCoroutine;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation2) {
        return ((DeleteNodeCoroutine) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoverActivity coverActivity = this.activity;
        // Both getters are read at run time, so the node deleted belongs to the group item current
        // when the coroutine executes, not when it was built.
        coverActivity.getGroupCoverCache().delete(coverActivity.getGroupItem().node());
        return Unit.INSTANCE;
    }
}
