package app.folders;

import app.continuation.Continuation;
import app.core.Unit;
import app.coroutine.CoroutineLauncher;
import app.coroutine.CoroutineScope;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.results.ResultUtils;
import app.suspending.SuspendLambda;

import java.util.ArrayList;

/**
 * Stores a grouped list into holder.groupedList unless the run was cancelled.
 */
public final class ApplyListAction extends SuspendLambda implements Function2 {
    public final ArrayList list;
    public Object value;
    public final MediaGrouper holder;

    public ApplyListAction(MediaGrouper mediaGrouper, ArrayList arrayList, Continuation completion) {
        super(2, completion);
        this.holder = mediaGrouper;
        this.list = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        ApplyListAction action = new ApplyListAction(this.holder, this.list, completion);
        // Keeps the scope so invokeSuspend can check it for cancellation.
        action.value = obj;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((ApplyListAction) create((CoroutineScope) obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // A cancelled run must not overwrite a list that a newer run may already have stored.
        if (CoroutineLauncher.isActive((CoroutineScope) this.value)) {
            // The list is stored by reference, so later changes through this.list show up in
            // groupedList.
            this.holder.groupedList = this.list;
        }
        return Unit.INSTANCE;
    }
}
