package app.transfer;

import app.coroutine.CoroutineScope;
import app.media2.PlatformHelper;
import app.result.ResultUtils;
import dialogs.ProgressDialogFragment;
import dp.Continuation;
import fp.SuspendLambda;
import java.util.concurrent.atomic.AtomicReference;
import op.Function1;
import op.Function2;
import zo.Unit;

/**
 * Releases the owner's activity, ends the run and always reports false to callback.
 */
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
        ResetFlagJob job = new ResetFlagJob(c, callback, mediaDeleter);
        job.scope = value;
        return job;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        ResetFlagJob job = (ResetFlagJob) create((CoroutineScope) o1, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        AtomicReference currentRef = ProgressDialogFragment.currentRef;
        MediaDeleter mediaDeleter = this.owner;
        // Release happens before finish, so finish never runs while the activity is still held.
        PlatformHelper.release(mediaDeleter.activity);
        MediaDeleter.finish(mediaDeleter);
        Boolean n = Boolean.FALSE;
        callback.invoke(n);
        return Unit.INSTANCE;
    }
}
