/*
 * A coroutine body that calls MediaDeleter.finish on its owner, then tells the callback whether
 * the deleter had not started. invoke builds a job for the scope and runs the body straight away,
 * with no suspension.
 */
package app.transfer;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ToggleFlagJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final MediaDeleter owner;
    public final Function1 callback;

    public ToggleFlagJob(Continuation c, Function1 callback, MediaDeleter owner) {
        super(2, c);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation c) {
        MediaDeleter mediaDeleter = this.owner;
        // A new job per launch carries the same callback and owner with its own scope.
        ToggleFlagJob job = new ToggleFlagJob(c, callback, mediaDeleter);
        job.scope = value;
        return job;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Casts throw unless given a scope and a continuation.
        ToggleFlagJob job = (ToggleFlagJob) create((CoroutineScope) o1, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        // The body's return value is dropped; Unit is returned.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed incoming result is rethrown before finish runs.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        MediaDeleter mediaDeleter = this.owner;
        MediaDeleter.finish(mediaDeleter);
        // started is read after finish, so the callback sees its value once finish has run: true
        // becomes false, false becomes true.
        Boolean notStarted = !mediaDeleter.started;
        callback.invoke(notStarted);
        return Unit.INSTANCE;
    }
}
