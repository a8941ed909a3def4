/*
 * Coroutine body that reads the selected media from the target gallery activity's selectable
 * plugin and resumes with that value. create builds a new instance holding the same target and
 * records the scope. invoke runs it immediately, so the selection comes back from the first
 * invokeSuspend call.
 */
package app.gallery.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BaseGalleryActivity target;
    public Object scope;

    public ResultCoroutine(Continuation completion, BaseGalleryActivity target) {
        super(2, completion);
        this.target = target;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        ResultCoroutine coroutine = new ResultCoroutine(completion, target);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResultCoroutine) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the selection is read.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;

        return target.getSelectablePlugin().selectedMedia();
    }
}
