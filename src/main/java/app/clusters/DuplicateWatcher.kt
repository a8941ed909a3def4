/*
 * Feeds the store manager's visibility states to a StateCollector until cancelled.
 */
package app.clusters

import app.dispatch.StateCollector

internal class DuplicateWatcher(
    private val store: ScanResult,
) {

    suspend fun watch(): Nothing {
        store.manager.visibleFlow.collect(StateCollector(2, store))
    }
}
