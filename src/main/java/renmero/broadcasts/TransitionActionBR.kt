/*
 * Stops a running file copy when a broadcast arrives. On first receipt it fetches a
 * MediaRepository from the Hilt application component, and on the "cancel_copy" action it cancels
 * that repository's pending job and empties its queue.
 */
package renmero.broadcasts

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.di3.AppComponent2
import app.state3.MediaRepository
import dagger.hilt.internal.GeneratedComponentManager

class TransitionActionBR : BroadcastReceiver() {
    lateinit var fileTransfer: MediaRepository

    @Volatile
    var initialized = false
    val lock = Any()

    /**
     * The volatile flag lets later calls skip the lock, and the second check inside it keeps two
     * concurrent receipts from both fetching the repository.
     */
    fun inject(context: Context, intent: Intent?) {
        if (!initialized) {
            synchronized(lock) {
                if (!initialized) {
                    val application: Application = context.applicationContext as Application
                    // Throws IllegalArgumentException when the Application is not a generated
                    // component manager.
                    require(application is GeneratedComponentManager<*>) {
                        "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: ${application.javaClass}"
                    }
                    val component = (application as GeneratedComponentManager<*>).generatedComponent()
                    fileTransfer = (component as AppComponent2).mediaRepositoryProvider.get() as MediaRepository
                    // Set only after fileTransfer is assigned, so any caller that sees true also
                    // sees the field.
                    initialized = true
                }
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        inject(context, intent)
        // Any other action or a null intent does nothing beyond injection.
        if (intent?.action == "cancel_copy") {
            // Cancel the running copy and drop everything still queued.
            val transfer = fileTransfer
            transfer.transferTask?.pendingJob?.cancel(null)
            transfer.transferTask = null
            transfer.pendingItems.clear()
        }
    }
}
