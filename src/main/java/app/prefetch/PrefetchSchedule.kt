package app.prefetch

import android.view.ViewGroup
import app.flow.StateMachineCollector
import recycler2.ViewHolderRunnable
import androidx.recyclerview.widget.d_2
import androidx.recyclerview.widget.r2_2

/**
 * **Как устроено (простыми словами):** Заранее создаёт ViewHolder типа [position], пока число уже созданных для него меньше допустимого, и ставит его в начало очереди обработчика пула. Ошибка при создании просто прерывает подготовку.
 */
suspend fun prefetchSchedule(position: Int, coroutineScope: StateMachineCollector) {
    // The collector's delegate must be a PrefetchPool, or the cast throws.
    val scope = coroutineScope.delegate as PrefetchPool
    val map = scope.createdCounts
    // A holder is created only while one more still fits the limit. With 2 created and a max of 3,
    // one is made; with 3 created, none.
    if (PrefetchPool.countOf(map, position) + 1 <= PrefetchPool.countOf(scope.maxCounts, position)) {
        val ticks: Long
        val viewHolder: r2_2
        val lasttime: Long
        try {
            // The two timestamps bracket creation and are passed to the runnable.
            ticks = System.nanoTime()
            viewHolder = scope.createViewHolder.invoke(
                scope.parent.value as ViewGroup,
                position
            ) as r2_2
            lasttime = System.nanoTime()
        } catch (runtimeException: Exception) {
            return
        }
        d_2.e(viewHolder, position)
        // The count grows only after creation succeeds.
        map[position] = PrefetchPool.countOf(map, position) + 1
        // Posted at the front, so it runs before messages already queued.
        scope.handler.postAtFrontOfQueue(
            ViewHolderRunnable(
                scope,
                viewHolder,
                lasttime,
                ticks
            )
        )
    }
}
