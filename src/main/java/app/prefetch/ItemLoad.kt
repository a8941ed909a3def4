package app.prefetch

import app.coroutine.CoroutineScope
import app.flow.FutureZip
import app.flow.StateMachineCollector

/**
 * **Как устроено (простыми словами):** Подписывается на поток пула [PrefetchPool.loader] через [StateMachineCollector].
 */
suspend fun loadItem(item: CoroutineScope, cache: PrefetchPool) {
    // Collects every index emitted by trimCache.
    FutureZip(cache.loader).collect(StateMachineCollector(cache, 11, item))
}
