/*
 * A two-argument suspend predicate over TreePath that yields Boolean.TRUE for any path without
 * suspending. create ignores the value it is given and always builds a new instance with arity 2.
 * invoke casts its first argument to TreePath, so a value of any other type fails with a
 * ClassCastException before the predicate runs.
 */
package app.gallery2;

import kotlin.ResultKt;
import renmero.treeview.model.TreePath;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TreePathPredicate extends SuspendLambda implements Function2<Object, Object, Object> {
    public TreePathPredicate(int n, Continuation continuation) {
        super(n, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TreePathPredicate(2, completion);
    }

    @Override
    public final Object invoke(Object o, Object completion) {
        // The cast result is passed to create, which discards it, so the path itself never affects
        // the answer.
        return ((TreePathPredicate) this.create((TreePath) o, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Only a failed resume value stops the TRUE result; invoke always resumes with Unit, so
        // calls made through it return TRUE.
        ResultKt.throwOnFailure(object);
        return Boolean.TRUE;
    }
}
