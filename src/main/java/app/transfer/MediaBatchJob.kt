/*
 * Processes a batch: a CallbackDispatcher runs for each primary item through runBatch, FolderStore
 * is asked to refresh the secondary value, and the trash media source reloads. Then onComplete
 * goes to SavedStateValueHolder on the main dispatcher.
 */
package app.transfer

import app.clusters.FolderStore
import app.gallery.runBatch
import app.media.cache.AdsWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class MediaBatchJob(
    private val batchState: AdsWorker,
    private val onComplete: (Boolean) -> Unit
) {
    suspend fun run(scope: CoroutineScope) {
        val handle = scope.launch { ScopeCloseLaterJob().run(this) }

        val jobs = batchState.primary.map { media ->
            CallbackDispatcher(batchState, media)::run
        }
        runBatch(jobs, null)

        FolderStore.requestRefresh(batchState.secondary)

        batchState.source.trashMediaSource.reload { }

        // Joining makes the run last at least ScopeCloseLaterJob's one-second delay, even when the
        // batch finishes sooner.
        handle.join()
        withContext(Dispatchers.Main) { SavedStateValueHolder(onComplete).run(this) }
    }
}
