/*
 * Keeps a lifecycle-bound service that gets a MediaRepository from the Hilt-generated service
 * component, stores the repository's copy progress in progress, and stops itself once that
 * progress reaches LoadState.DONE. onCreate must run first. It resolves the repository, creates
 * the low-importance notification channel on API 26 and later, and starts collecting updates. Each
 * onStartCommand then launches a CopyProgressCoroutine in the same lifecycleScope.
 */
package renmero.file_transfers

import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import app.di2.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.di3.ServiceBinding
import app.state3.CopyProgress
import app.state3.CopyProgressCoroutine
import app.state3.LoadState
import app.state3.MediaRepository
import kotlinx.coroutines.launch
import android.app.NotificationChannel
import app.util3.appContext

class CopyService : LifecycleService(), GeneratedComponentManager<Any> {

    lateinit var fileTransfer: MediaRepository

    /**
     * Volatile so that a manager assigned inside the lock by one thread is visible to other
     * threads at the unlocked null check in generatedComponent.
     */
    @Volatile
    private var componentManager: ServiceComponentManager? = null
    private val lock = Object()
    private var initialized = false
    private var injected = false

    var progress = CopyProgress()

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Casts the generated component to ServiceBinding to fetch the repository, then performs the
     * superclass onCreate. Because of that superclass call it belongs only in onCreate, and
     * initialized stops repeat lookups.
     */
    private fun initDependencies() {
        if (!initialized) {
            initialized = true
            fileTransfer =
                (generatedComponent() as ServiceBinding).component.mediaRepositoryProvider.get() as MediaRepository

        }
        super.onCreate()
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) componentManager =
                    ServiceComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onCreate() {
        initDependencies()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mNotificationManager =
                appContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // The copy progress notification posts to this channel.
            mNotificationManager.createNotificationChannel(
                NotificationChannel("Transition channel", "Transition channel", NotificationManager.IMPORTANCE_LOW)
            )
        }
        val fileTransfer = fileTransfer
        // Runs in lifecycleScope, so collection stops when the service is destroyed.
        // progress always holds the latest emitted copy state; the service ends with the transfer.
        lifecycleScope.launch {
            fileTransfer.updates.collect { state ->
                if (state is CopyProgress) progress = state
                // Tests the stored progress rather than state, so an emission of another type
                // re-checks the last copy progress.
                if (progress.state == LoadState.DONE) stopSelf()
            }
        }
    }

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        // Every start request launches one more progress coroutine, so repeated starts run several
        // of them side by side.
        super.onStartCommand(intent, flags, startId)
        // The foreground notification shows the progress until the service is destroyed.
        lifecycleScope.launch { CopyProgressCoroutine(this@CopyService)(this) }
        // START_STICKY asks the system to recreate the service after it is killed, and in that
        // case intent may arrive as null.
        return START_STICKY
    }

}
