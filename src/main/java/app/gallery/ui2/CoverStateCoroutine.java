/*
 * Exposes CoverActivity's current selection as the result of a suspend lambda. create clones the
 * lambda and records the given scope, and invoke runs the clone's invokeSuspend with Unit. Because
 * the body finishes on that first call, the value from selectedMedia is returned as is, with no
 * intermediate suspended state.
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

/**
 * One-shot coroutine that returns the cover activity's selectable plugin's selected media. It
 * never suspends.
 */
public final class CoverStateCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public Object scope;

    /**
     * The only captured value; it is copied unchanged into each clone made by create.
     */
    public final CoverActivity activity;

    public CoverStateCoroutine(Continuation continuation, CoverActivity coverActivity) {
        super(2, continuation);
        this.activity = coverActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // The continuation goes first, matching the constructor's parameter order.
        CoverStateCoroutine coverStateCoroutine = new CoverStateCoroutine(continuation, this.activity);
        coverStateCoroutine.scope = obj;
        return coverStateCoroutine;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Object> continuation2) {
        return ((CoverStateCoroutine) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the selection is read.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // The selection is read when the coroutine runs, not when it is created, so it reflects
        // the state at that moment.
        return this.activity.getSelectablePlugin().selectedMedia();
    }
}
