/*
 * Reads the owner's selection through a two-argument suspend lambda. invoke builds a fresh copy
 * through create and runs that copy's invokeSuspend with Unit as the resume value. The body ends
 * on its first call, so whatever selectedMedia produces becomes the result directly rather than
 * COROUTINE_SUSPENDED.
 */
package app.gallery.ui2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * One-shot coroutine that returns the owner's selectable plugin's selected media. It has no
 * suspension point.
 */
public final class BaseStateCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    /**
     * Receives the CoroutineScope given to create; invokeSuspend here never reads it.
     */
    public Object scope;

    public final BaseGalleryActivity owner;

    public BaseStateCoroutine(Continuation continuation, BaseGalleryActivity baseGalleryActivity) {
        // Arity 2 matches Function2: the scope plus the continuation.
        super(2, continuation);
        this.owner = baseGalleryActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        BaseStateCoroutine baseStateCoroutine = new BaseStateCoroutine(continuation, this.owner);
        baseStateCoroutine.scope = obj;
        return baseStateCoroutine;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Object> continuation2) {
        // Each invoke runs on a new instance, so this instance's scope field is left untouched.
        return ((BaseStateCoroutine) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the selection is read.
        ResultKt.throwOnFailure(obj);
        BaseGalleryActivity baseGalleryActivity = this.owner;
        return baseGalleryActivity.getSelectablePlugin().selectedMedia();
    }
}
