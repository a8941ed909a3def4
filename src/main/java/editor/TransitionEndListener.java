/*
 * Transition listener that resumes a waiting coroutine continuation with Unit when the transition
 * ends. The AtomicBoolean passed in keeps the continuation from being resumed more than once.
 */
package editor;

import android.transition.Transition;
import android.transition.TransitionListenerAdapter;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TransitionEndListener extends TransitionListenerAdapter {
    public final Transition transition;
    /**
     * Comes from the caller, so code outside this listener that sets it to true also blocks the
     * resume.
     */
    public final AtomicBoolean resumed;
    public final CancellableContinuation<Unit> continuation;

    public TransitionEndListener(Transition transition, AtomicBoolean atomicBoolean, CancellableContinuation<Unit> resultSink) {
        this.transition = transition;
        this.resumed = atomicBoolean;
        this.continuation = resultSink;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // Removes itself first, so later runs of the same transition no longer reach this
        // listener.
        this.transition.removeListener(this);
        // Resume only once, even if the transition ends more than once
        if (this.resumed.compareAndSet(false, true)) {
            this.continuation.resumeWith(Unit.INSTANCE);
        }
    }
}
