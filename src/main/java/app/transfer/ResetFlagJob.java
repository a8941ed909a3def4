/*
 * A coroutine body that ends a MediaDeleter run: it releases the activity through PlatformHelper,
 * calls MediaDeleter.finish, then reports false to the callback. invoke builds a job bound to the
 * scope and runs the body at once, without suspending.
 */
package app.transfer;

import kotlinx.coroutines.CoroutineScope;
import app.media2.PlatformHelper;
import kotlin.ResultKt;
import dialogs.ProgressDialogFragment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ResetFlagJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final MediaDeleter owner;
    public final Function1 callback;

    public ResetFlagJob(Continuation c, Function1 callback, MediaDeleter owner) {
        super(2, c);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation c) {
        MediaDeleter mediaDeleter = this.owner;
        // Each new job gets the same callback and owner plus its own scope.
        ResetFlagJob job = new ResetFlagJob(c, callback, mediaDeleter);
        job.scope = value;
        return job;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Arguments that are not a scope and a continuation make the casts throw.
        ResetFlagJob job = (ResetFlagJob) create((CoroutineScope) o1, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        // The return value of the body is ignored; Unit is returned.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed incoming result is rethrown, so neither release nor finish runs.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        AtomicReference currentRef = ProgressDialogFragment.current;
        MediaDeleter mediaDeleter = this.owner;
        // Release and finish happen before the callback, so the callback runs after both are done.
        PlatformHelper.release(mediaDeleter.activity);
        MediaDeleter.finish(mediaDeleter);
        Boolean n = Boolean.FALSE;
        // Always false here, whatever the deleter's state.
        callback.invoke(n);
        return Unit.INSTANCE;
    }
}
