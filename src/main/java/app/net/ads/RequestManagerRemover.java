/*
 * Lifecycle listener that acts only on destroy: it removes the entry keyed by its lifecycle from
 * the target map's c field, so that map no longer holds this lifecycle. Start and stop are
 * ignored.
 */
package app.net.ads;

import androidx.lifecycle.t_2;

import com.google.android.gms.internal.ads.a70;

import java.util.HashMap;

public final class RequestManagerRemover implements LifecycleListener {
    public final t_2 lifecycle;
    public final a70 targetMap;

    public RequestManagerRemover(a70 targetMap, t_2 lifecycle) {
        this.targetMap = targetMap;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
        ((HashMap) this.targetMap.c).remove(this.lifecycle);
    }

    @Override
    public final void onStart() {
    }
}
