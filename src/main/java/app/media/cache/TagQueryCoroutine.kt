/*
 * Reads all tag rows and resumes the waiting continuation with that list, which hands it to the
 * suspended caller.
 */
package app.media.cache

import renmero.items.TagMediaData
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume

class TagQueryCoroutine(
    private val tagDb: TagMediaCache,
    private val onComplete: CancellableContinuation<List<TagMediaData>>
) {
    suspend fun query(scope: CoroutineScope) {
        val result = tagDb.dao.getAllDB()
        onComplete.resume(result)
    }
}
