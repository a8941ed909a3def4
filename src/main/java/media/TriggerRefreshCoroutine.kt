package media

import android.app.job.JobParameters
import renmero.repo.mediastore.MediaTriggerService
import kotlinx.coroutines.sync.withLock

/** Restarts the media refresh when the job reports changed content URIs. */
internal suspend fun MediaTriggerService.triggerRefresh(params: JobParameters?) {
    // Restarts only when at least one changed URI is reported. Null params, a null list or an
    // empty list do nothing.
    mutex.withLock {
        val uris = params?.triggeredContentUris
        if (uris != null && uris.asList().isNotEmpty()) {
            repository.restartRefresh()
        }
    }
}
