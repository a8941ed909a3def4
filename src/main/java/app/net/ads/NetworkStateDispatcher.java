/*
 * Forwards a connectivity change to every listener in the helper's secondary set. The set is
 * copied into a list while the helper's lock is held, and the callbacks run after the lock is
 * released. A listener can therefore change the set, or lock the helper again, without disturbing
 * the loop.
 */
package app.net.ads;

import common.Util;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class NetworkStateDispatcher implements ConnectivityChangeListener {
    public final AdsConnectivityHelper monitor;

    public NetworkStateDispatcher(AdsConnectivityHelper monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onConnectivityChanged(boolean isConnected) {
        Util.assertMainThread();
        ArrayList arrayList;
        synchronized (this.monitor) {
            arrayList = new ArrayList((HashSet) monitor.secondary);
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((ConnectivityChangeListener) it.next()).onConnectivityChanged(isConnected);
        }
    }
}
