/*
 * Coroutine body that logs a tags_selected event through AppUtilsKt.logEvent and resumes with
 * Unit. The constructor takes the arity as an argument, while create always passes 2 to match the
 * two-argument invoke. create records the scope on the new instance, and invoke runs it without
 * suspending.
 */
package app.gallery.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.gallery.AppUtilsKt;

public final class TagsClearCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object scope;

    public TagsClearCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        TagsClearCoroutine coroutine = new TagsClearCoroutine(2, completion);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((TagsClearCoroutine) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result, so the event is logged only on a normal start.
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        AppUtilsKt.logEvent("tags_selected");
        return Unit.INSTANCE;
    }
}
