/*
 * Ties a local broadcast receiver's registration to a lifecycle: a() registers it, and onDestroy()
 * unregisters it and detaches this observer. kind chooses how target is read. Kind 0 takes
 * receiver and intentFilter from an EntitlementObserver. Any other value takes secondaryValue as
 * the receiver and primaryValue as the filter from a ResultHolder. Both paths use
 * LocalBroadcastManager for the app context, so registration and unregistration go through the
 * same manager.
 */
package app.gallery;

import android.content.IntentFilter;

import analytics.ResultHolder;
import app.util3.AndroidUtils;
import broadcast.LocalBroadcastManager;
import com.google.android.gms.common.api.internal.r_2;
import entitlement.EntitlementObserver;

/**
 * Lifecycle observer that registers a broadcast receiver in a() and unregisters it in
 * onDestroy(), for an EntitlementObserver (kind 0) or a ResultHolder.
 */
public final class BroadcastLifecycleObserver implements androidx.lifecycle.g_2 {
    @Override
    public final void a(androidx.lifecycle.b0_2 owner) {
        // target must be the type that kind expects, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                LocalBroadcastManager.getInstance(AndroidUtils.getContext()).registerReceiver((r_2) ((EntitlementObserver) target).receiver, (IntentFilter) ((EntitlementObserver) target).intentFilter);
                return;
            default:
                LocalBroadcastManager.getInstance(AndroidUtils.getContext()).registerReceiver((LocalBroadcastReceiver) ((ResultHolder) target).secondaryValue, (IntentFilter) ((ResultHolder) target).primaryValue);
                return;
        }
    }

    @Override
    public final void onDestroy(androidx.lifecycle.b0_2 owner) {
        switch (kind) {
            case 0:
                LocalBroadcastManager.getInstance(AndroidUtils.getContext()).unregisterReceiver((r_2) ((EntitlementObserver) target).receiver);
                // Order matters here: the receiver is unregistered first, and then the observer is
                // removed from lifecycleOwner.
                lifecycleOwner.removeObserver(this);
                return;
            default:
                LocalBroadcastManager.getInstance(AndroidUtils.getContext()).unregisterReceiver((LocalBroadcastReceiver) ((ResultHolder) target).secondaryValue);
                lifecycleOwner.removeObserver(this);
                return;
        }
    }

    /**
     * The constructor does not add itself to lifecycleOwner; that field is used only to remove
     * this observer in onDestroy.
     */
    public BroadcastLifecycleObserver(Object target, androidx.lifecycle.t_2 lifecycleOwner, int kind) {
        this.kind = kind;
        this.target = target;
        this.lifecycleOwner = lifecycleOwner;
    }

    public final Object target;
    public final androidx.lifecycle.t_2 lifecycleOwner;
    public final int kind;
}
