/*
 * Hands the primary items to restoreAll on the RecycleBin held as extra, refreshes FolderStore
 * with the secondary value and reloads the trash media source. Then it passes onComplete to
 * LoadCompleteJob on the main dispatcher.
 */
package app.transfer

import app.clusters.FolderStore
import app.media.cache.AdsWorker
import app.notify.RecycleBin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class MediaLoadJob(
    private val batchState: AdsWorker,
    private val onComplete: (Boolean) -> Unit
) {
    suspend fun run(scope: CoroutineScope) {
        val handle = scope.launch { DelayedCheckJob().run(this) }

        (batchState.extra as RecycleBin).restoreAll(batchState.primary)

        FolderStore.requestRefresh(batchState.secondary)
        batchState.source.trashMediaSource.reload { }
        // Reporting waits for the DelayedCheckJob launched first.
        handle.join()
        withContext(Dispatchers.Main) { LoadCompleteJob(onComplete).run(this) }
    }
}
