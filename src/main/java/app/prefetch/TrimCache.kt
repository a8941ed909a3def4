package app.prefetch

/**
 * **Как устроено (простыми словами):** Отправляет [index] в поток пула [PrefetchPool.loader].
 */
suspend fun trimCache(cache: PrefetchPool, index: Int) {
    // May suspend until the loader takes the index. loadItem collects it.
    cache.loader.emit(index)
}
