/*
 * Forwards start, stop and destroy to every Target currently in its set. The set holds targets
 * weakly, so a target no longer referenced elsewhere drops out without being removed explicitly.
 * Each callback iterates Glide's Util.getSnapshot of the set rather than the live set, so targets
 * can be added or removed during dispatch.
 */
package app.net.ads;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class TargetListenerGroup implements LifecycleListener {
    public final Set targets = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void onStop() {
        Iterator it = Util.getSnapshot(this.targets).iterator();
        while (it.hasNext()) {
            ((Target) it.next()).onStop();
        }
    }

    @Override
    public final void onDestroy() {
        Iterator it = Util.getSnapshot(this.targets).iterator();
        while (it.hasNext()) {
            ((Target) it.next()).onDestroy();
        }
    }

    @Override
    public final void onStart() {
        Iterator it = Util.getSnapshot(this.targets).iterator();
        while (it.hasNext()) {
            ((Target) it.next()).onStart();
        }
    }
}
