package app.prefetch

import recycler2.CachingRecyclerPool

/**
 * **Как устроено (простыми словами):** Функция для [CachingRecyclerPool], которая ничего не делает.
 */
object IgnoreReceiverFunction : Function1<CachingRecyclerPool, Unit> {

    /**
     * **Что делает:** пустой callback: ничего не делает.
     */
    override fun invoke(p1: CachingRecyclerPool) {
        // ignored;
    }
}
