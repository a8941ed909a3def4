/*
 * Runs one scan for a ScanResult. It marks scanning as started, collects the combined loading flow
 * into an ordered set, stores the result as the owner's items and marks scanning as finished.
 */
package app.clusters

import renmero.items.Media
import app.flow.v_2
import java.util.LinkedHashSet

internal class LoadingStateCollector(
    private val owner: ScanResult,
) {

    suspend fun run() {
        owner.scanningState.emit(true)
        val scanThrottle = owner.throttle
        val now = System.currentTimeMillis()
        // lastRunTime is moved only when more than intervalMillis have passed. Example: interval
        // 1000, last run at 500, now 2000, so it becomes 2000. The scan runs in either case.
        if (now - scanThrottle.lastRunTime > scanThrottle.intervalMillis) {
            scanThrottle.lastRunTime = now
        }
        // A LinkedHashSet drops repeated media and keeps the order in which they were first
        // collected.
        val result = LinkedHashSet<Media>()
        val combined = combinedLoadingFlow(owner)
        combined.collect(v_2(result, 5, owner))
        owner.items = result.toList()
        owner.scanningState.emit(false)
    }
}
