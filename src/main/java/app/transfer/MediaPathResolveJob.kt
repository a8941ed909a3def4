/*
 * Deletes the owner's media. A preparation step runs first on the main dispatcher. Then one
 * TrashMediaJob per item goes to runBatch with the owner's batchLimit, and those jobs collect the
 * items they could not trash. If any such items remain, their content URIs are resolved and an
 * access request starts on the UI thread. Otherwise the deletion completes and FinishDeleteJob
 * reports on the main dispatcher.
 */
package app.transfer

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import app.fileops.MediaPathResolver
import app.gallery.runBatch
import renmero.items.Media
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList

internal class MediaPathResolveJob(
    private val owner: MediaDeleter,
    private val onComplete: (Boolean) -> Unit
) {
    suspend fun run(scope: CoroutineScope) {
        withContext(Dispatchers.Main) { PrepareDeleteJob(owner).run(this) }

        val handle = scope.launch { ScopeCloseJob().run(this) }

        // Media that could not be trashed directly
        val pendingMedia = ArrayList<Media>()
        val jobs = owner.media.map { media ->
            TrashMediaJob(owner, scope, media, pendingMedia)::run
        }
        runBatch(jobs, owner.batchLimit)

        // On this path the function returns without calling completeDeletion or joining the delay
        // job, and the request's primary callback takes over.
        if (!pendingMedia.isEmpty()) {
            val streamUris = ArrayList<Uri>()
            val failedMedia = ArrayList<Media>()
            // Items whose path gives no content URI go to failedMedia, which the callback later
            // passes to onRequestResult.
            for (item in pendingMedia) {
                val uri = MediaPathResolver.getContentUri(owner.activity, item.path)
                if (uri != null) {
                    streamUris.add(uri)
                } else {
                    failedMedia.add(item)
                }
            }
            val request = owner.requestData
            request.primary = { owner.onRequestResult(failedMedia, onComplete) }
            (request.source as AppCompatActivity).runOnUiThread {
                request.requestAccess(streamUris, owner.isSingleDelete)
            }
            return
        }

        owner.completeDeletion()
        handle.join()
        withContext(Dispatchers.Main) { FinishDeleteJob(onComplete, owner).run(this) }
    }
}
