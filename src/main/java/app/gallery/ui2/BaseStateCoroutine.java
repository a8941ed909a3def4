package app.gallery.ui2;

import app.coroutine.CoroutineScope;
import results.ResultUtils;
import continuations.Continuation2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import functions.Function2;
import units.Unit;

/**
 * One-shot coroutine that returns whatever the owner's selectable plugin load() returns. It has no
 * suspension point.
 */
public final class BaseStateCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation2<? super Object>, Object> {
    public Object scope;

    public final BaseGalleryActivity owner;

    public BaseStateCoroutine(Continuation2 continuation, BaseGalleryActivity baseGalleryActivity) {
        super(2, continuation);
        this.owner = baseGalleryActivity;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2<?> continuation) {
        // Fresh instance per launch, sharing the same owner and recording the scope.
        BaseStateCoroutine baseStateCoroutine = new BaseStateCoroutine(continuation, this.owner);
        baseStateCoroutine.scope = obj;
        return baseStateCoroutine;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation2<? super Object> continuation2) {
        return ((BaseStateCoroutine) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before load is reached.
        ResultUtils.throwOnFailure(obj);
        BaseGalleryActivity baseGalleryActivity = this.owner;
        return baseGalleryActivity.getSelectablePlugin().load();
    }
}
