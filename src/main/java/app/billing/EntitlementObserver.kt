/*
 * Forwards each local broadcast whose action is in actions to callback while lifecycle is alive.
 * The constructor registers the receiver with the app-wide LocalBroadcastManager and adds itself
 * as an observer, and onDestroy undoes both, so nothing reaches callback after destroy.
 */
package app.billing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.util3.appContext

/**
 * Lifecycle-bound listener for the app's local broadcasts ("remove_ads", "media_deleted", ...):
 * registered while the lifecycle lives, unregistered on destroy; each matching intent goes to callback.
 */
class EntitlementObserver(
    val lifecycle: Lifecycle,
    val actions: Array<String>,
    val callback: (Intent) -> Any?
) : DefaultLifecycleObserver {
    val intentFilter = IntentFilter().apply { actions.forEach { addAction(it) } }

    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // LocalBroadcastManager delivers on the main thread, and whatever callback returns is
            // dropped.
            callback(intent)
        }
    }

    init {
        // Skipped for a destroyed lifecycle, so nothing is registered that onDestroy would then
        // need to remove.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            LocalBroadcastManager.getInstance(appContext).registerReceiver(receiver, intentFilter)
            lifecycle.addObserver(this)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // This gets the same manager instance from appContext that init registered with.
        LocalBroadcastManager.getInstance(appContext).unregisterReceiver(receiver)
        lifecycle.removeObserver(this)
    }
}
