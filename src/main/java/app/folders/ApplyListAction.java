/*
 * A suspend lambda that runs with a coroutine scope as its receiver and hands the list given at
 * construction to MediaGrouper.setFolders, but only while that scope is still active. create
 * builds a fresh instance for each run and keeps the scope in value, and invokeSuspend then reads
 * it back.
 */
package app.folders;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import app.coroutine.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.ArrayList;

/**
 * Stores a grouped list into holder.folders unless the run was cancelled.
 */
public final class ApplyListAction extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // The receiver scope is kept here because invokeSuspend reads it back for the isActive
        // check.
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
        // Rethrows if the incoming result is a failure, so a failed resume never reaches
        // setFolders.
        ResultKt.throwOnFailure(obj);
        if (CoroutineLauncher.isActive((CoroutineScope) this.value)) {
            // The list is stored by reference, so later changes through this.list show up in
            // folders (buildGroupedList's grouped list).
            this.holder.setFolders(this.list);
        }
        return Unit.INSTANCE;
    }
}
