package app.transfer;

import app.coroutine.CoroutineScope;
import app.result.ResultUtils;
import dp.Continuation;
import fp.SuspendLambda;
import op.Function1;
import op.Function2;
import zo.Unit;

/**
 * Ends the owner's run, then tells callback whether it had never started.
 */
public final class ToggleFlagJob extends SuspendLambda implements Function2 {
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
        ToggleFlagJob job = new ToggleFlagJob(c, callback, mediaDeleter);
        job.scope = value;
        return job;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        ToggleFlagJob job = (ToggleFlagJob) create((CoroutineScope) o1, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        MediaDeleter mediaDeleter = this.owner;
        // finish runs before started is read, so the callback sees the flag as finish left it.
        MediaDeleter.finish(mediaDeleter);
        Boolean notStarted = !mediaDeleter.started;
        callback.invoke(notStarted);
        return Unit.INSTANCE;
    }
}
