/*
 * A coroutine body that hooks the MediaDeleter's activity to the "cancel_process" fragment result.
 * invoke builds a new job bound to the given scope and runs its body directly. The body finishes
 * without suspending.
 */
package app.transfer;

import androidx.fragment.app.FragmentActivity;
import app.coroutine.CoroutineScope;
import app.dispatch3.MultiCallback;
import app.result.ResultUtils;
import dp.Continuation;
import fp.SuspendLambda;
import op.Function2;
import zo.Unit;

public final class CancelProcessJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final MediaDeleter owner;

    public CancelProcessJob(Continuation c, MediaDeleter owner) {
        super(2, c);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation c) {
        // A new instance per launch keeps each run's scope separate.
        CancelProcessJob job = new CancelProcessJob(c, owner);
        job.scope = value;
        return job;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Arguments must be a CoroutineScope and a Continuation, or the casts throw.
        CancelProcessJob job = (CancelProcessJob) create((CoroutineScope) o1, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        // The body's return value is ignored; the caller always gets Unit.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed incoming result is rethrown before any listener is set.
        ResultUtils.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        MediaDeleter mediaDeleter = owner;
        FragmentActivity fragmentActivity = mediaDeleter.activity;
        // Using the activity as lifecycle owner ties the listener to it; a second registration
        // under this key replaces the first.
        fragmentActivity.getSupportFragmentManager().setFragmentResultListener("cancel_process", fragmentActivity, new MultiCallback(9, mediaDeleter));
        return Unit.INSTANCE;
    }
}
