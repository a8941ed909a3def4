/*
 * The last step of the bind flow, which turns the binding into a started service and then drops
 * the binding.
 */
package app.playback

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection

import kotlin.jvm.internal.Ref

class ServiceUnbinder(
    private val context: Context, private val intent: Intent, private val callback: (Any?) -> Unit, private val binder: PlaybackBinder, private val connection: Ref.ObjectRef<ServiceConnection>
) {
    fun run() {
        // The service is started before unbinding, so it is not destroyed when the connection is
        // released.
        context.applicationContext.startService(intent)
        callback(binder)
        // The connection must already be stored in the reference, or the non-null assertion
        // throws.
        context.unbindService(connection.element!!)
    }
}
