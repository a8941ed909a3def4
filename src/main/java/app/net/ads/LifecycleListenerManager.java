/*
 * Bridges a lifecycle to a set of LifecycleListener objects. The constructor registers the manager
 * as an observer, the annotated methods fan start, stop and destroy events out to every listener,
 * and addListener at once replays the current state to a newcomer so it need not wait for the next
 * event. On destroy the manager detaches itself after notifying.
 */
package app.net.ads;

import androidx.annotation.NonNull;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.n0_2;
import androidx.lifecycle.r_2;
import androidx.lifecycle.s_2;
import androidx.lifecycle.t_2;

import common.Util;

import java.util.HashSet;
import java.util.Iterator;

public final class LifecycleListenerManager implements LifecycleListenerRegistry, a0_2 {
    public final HashSet listeners = new HashSet();
    public final t_2 lifecycle;

    public LifecycleListenerManager(t_2 lifecycle) {
        this.lifecycle = lifecycle;
        // Registering in the constructor means the manager is already observing before any
        // listener is added.
        lifecycle.addObserver(this);
    }

    @Override
    public final void addListener(LifecycleListener listener) {
        this.listeners.add(listener);
        t_2 lifecycle = this.lifecycle;
        // Example: a listener added while the lifecycle is destroyed gets onDestroy at once; one
        // added while the a(STARTED) check holds gets onStart; otherwise it gets onStop.
        if (lifecycle.getCurrentState() == s_2.DESTROYED) {
            listener.onDestroy();
        } else if (lifecycle.getCurrentState().a(s_2.STARTED)) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public final void removeListener(LifecycleListener listener) {
        this.listeners.remove(listener);
    }

    @n0_2(r_2.ON_DESTROY)
    public void onDestroy(@NonNull b0_2 owner) {
        Iterator it = Util.snapshot(this.listeners).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onDestroy();
        }
        // Removing the observer after notifying means no further events reach the listeners,
        // though the set itself is kept.
        owner.getLifecycle().removeObserver(this);
    }

    @n0_2(r_2.ON_START)
    public void onStart(@NonNull b0_2 owner) {
        Iterator it = Util.snapshot(this.listeners).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onStart();
        }
    }

    @n0_2(r_2.ON_STOP)
    public void onStop(@NonNull b0_2 owner) {
        Iterator it = Util.snapshot(this.listeners).iterator();
        while (it.hasNext()) {
            ((LifecycleListener) it.next()).onStop();
        }
    }
}
