/*
 * Suspends the calling coroutine until the wrapped diff item delivers its result, and then
 * discards that result.
 */
package app.gallery.ui

import kotlinx.coroutines.CoroutineScope
import app.tree.DiffItem

class CacheRefresh(private val source: DiffItem) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.awaitResult()
    }
}
