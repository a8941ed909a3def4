package app.media.cache

import androidx.lifecycle.r1_2
import renmero.items.TagMediaData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class TagFetchCoroutine(
    private val tagDb: TagMediaCache
) {
    /**
     * Suspends until the task posted on tagDb.scope resumes cont.
     */
    suspend fun fetch(scope: CoroutineScope): List<TagMediaData> =
        suspendCancellableCoroutine { cont ->
            tagDb.scope.post(r1_2(scope, tagDb, cont, 2))
        }
}
