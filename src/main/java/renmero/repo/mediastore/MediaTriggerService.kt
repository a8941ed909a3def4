/*
 * Runs a JobScheduler job that refreshes media whenever the job starts. onStartJob launches the
 * refresh on the IO dispatcher, schedules the trigger again and reports the job finished straight
 * away, so the refresh outlives the job itself. onCreate gets the repository from a lazily built
 * ServiceComponentManager before super.onCreate runs, so it is set before any job starts.
 */
package renmero.repo.mediastore

import android.annotation.SuppressLint
import android.app.job.JobParameters
import android.app.job.JobService
import app.di3.ServiceBinding
import bundles.BundleUtils
import dagger.hilt.internal.GeneratedComponentManager
import app.di2.ServiceComponentManager
import app.gallery.LifecycleScopes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import media.MediaStoreLive
import media.triggerRefresh

@SuppressLint("SpecifyJobSchedulerIdRange")
class MediaTriggerService : JobService(), GeneratedComponentManager<Any> {

    companion object {
        const val jobId = 0
    }

    private var injected = false
    lateinit var repository: MediaStoreLive
    val mutex: Mutex = Mutex()
    private val componentLock = Any()

    @Volatile
    private var component: ServiceComponentManager? = null

    // Creates the component manager once, using double-checked locking.
    override fun generatedComponent(): Any {
        if (component == null) {
            synchronized(componentLock) {
                if (component == null) {
                    component = ServiceComponentManager(this)
                }
            }
        }
        return component!!.getComponent()
    }

    override fun onCreate() {
        if (!injected) {
            injected = true

            // Throws ClassCastException if the component is not a ServiceBinding, so onCreate
            // fails before the repository is set.
            val temp = (generatedComponent() as ServiceBinding).component

            repository = temp.mediaStoreLiveProvider.get() as MediaStoreLive
        }
        super.onCreate()
    }

    override fun onStartJob(parameters: JobParameters): Boolean {
        LifecycleScopes.lifecycleScope.launch(Dispatchers.IO) {
            this@MediaTriggerService.triggerRefresh(parameters)
        }

        // Content-URI triggers fire once, so the job is scheduled again for the next change.
        BundleUtils.startMediaTrigger(applicationContext)

        this.jobFinished(parameters, false)
        // Returning false tells JobScheduler that no work is still pending for this job; the
        // launched coroutine keeps running in the shared lifecycle scope.
        return false
    }

    /**
     * Returning true asks the system to reschedule the job if it is stopped early.
     */
    override fun onStopJob(parameters: JobParameters): Boolean = true
}
