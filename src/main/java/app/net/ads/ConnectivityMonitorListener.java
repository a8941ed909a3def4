/*
 * Ties one listener object to a shared AdsConnectivityHelper across start and stop. onStart adds
 * it to the helper's secondary set and asks the helper to register its network callback. onStop
 * removes it and, once the set is empty while the flag is set, unregisters the callback and clears
 * the flag. Both lock on the helper, the same monitor NetworkStateDispatcher uses.
 */
package app.net.ads;

import android.content.Context;
import android.net.ConnectivityManager;

import app.adapter.MediaEditor;
import network.NetworkCallbackListener;
import suppliers.LazySupplier;

import java.util.HashSet;

public final class ConnectivityMonitorListener implements ConnectivityListener {
    public final Context appContext;
    public final com.bumptech.glide.n_2 requestManager;

    public ConnectivityMonitorListener(Context context, com.bumptech.glide.n_2 listener) {
        // Storing the application context means the listener does not keep the caller's context,
        // and getInstance is always asked with the same one.
        this.appContext = context.getApplicationContext();
        this.requestManager = listener;
    }

    @Override
    public final void onStop() {
        AdsConnectivityHelper helper = AdsConnectivityHelper.getInstance(this.appContext);
        com.bumptech.glide.n_2 listener = this.requestManager;
        synchronized (helper) {
            ((HashSet) helper.secondary).remove(listener);
            // Example: with two listeners started, stopping one leaves one entry and the callback
            // stays; stopping the second empties the set and unregisters it.
            if (helper.flag && ((HashSet) helper.secondary).isEmpty()) {
                MediaEditor holder = (MediaEditor) helper.primary;
                ((ConnectivityManager) ((LazySupplier) holder.value).get()).unregisterNetworkCallback((NetworkCallbackListener) holder.source);
                helper.flag = false;
            }
        }
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
        AdsConnectivityHelper helper = AdsConnectivityHelper.getInstance(this.appContext);
        com.bumptech.glide.n_2 listener = this.requestManager;
        synchronized (helper) {
            ((HashSet) helper.secondary).add(listener);
            helper.registerNetworkCallback();
        }
    }
}
