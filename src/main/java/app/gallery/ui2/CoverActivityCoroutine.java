/*
 * Coroutine body that reads the selected media from the cover activity's selectable plugin and
 * resumes with that value. create copies the activity into a new instance bound to the given
 * scope, and invoke runs it at once. Nothing suspends, so the selection is the direct result of
 * the first invokeSuspend call.
 */
package app.gallery.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.easy.apps.garbebex.activity.CoverActivity;

public final class CoverActivityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CoverActivity activity;
    public Object scope;

    public CoverActivityCoroutine(Continuation completion, CoverActivity activity) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        CoverActivityCoroutine coroutine = new CoverActivityCoroutine(completion, activity);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CoverActivityCoroutine) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so the selection is read only when the start
        // succeeded.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        return activity.getSelectablePlugin().selectedMedia();
    }
}
