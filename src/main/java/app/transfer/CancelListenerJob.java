/*
 * A coroutine body that, when launched with a MediaDeleter, registers a fragment result listener
 * on its activity for the "cancel_process" result key. Launching calls invoke, which makes a fresh
 * job holding the scope and runs invokeSuspend at once. The body has no suspension point.
 */
package app.transfer;

import androidx.fragment.app.FragmentActivity;
import kotlinx.coroutines.CoroutineScope;
import app.dispatch3.MultiCallback;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CancelListenerJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final MediaDeleter owner;

    public CancelListenerJob(Continuation c, MediaDeleter owner) {
        super(2, c);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation c) {
        // Each launch gets its own instance, so the scope field is not shared between runs.
        CancelListenerJob job = new CancelListenerJob(c, owner);
        job.scope = value;
        return job;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // Casts fail with ClassCastException if the arguments are not a scope and a continuation.
        CancelListenerJob job = (CancelListenerJob) create((CoroutineScope) o1, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        // Runs the body synchronously with Unit as the prior result; the returned value is dropped
        // and Unit is returned.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result is a failure.
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        MediaDeleter mediaDeleter = owner;
        FragmentActivity fragmentActivity = mediaDeleter.activity;
        // Registering with the activity as lifecycle owner replaces any earlier listener for this
        // key and removes it once the activity is destroyed.
        fragmentActivity.getSupportFragmentManager().setFragmentResultListener("cancel_process", fragmentActivity, new MultiCallback(9, mediaDeleter));
        return Unit.INSTANCE;
    }
}
