package recycler2

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/**
 * Recycled-view pool with a per-type limit: at least [maxSize], raised by [prefetch] calls.
 * (The background pre-inflation of the prefetchviewpool copy this came from is kept out of the
 * build in CachingRecyclerPoolPrefetchCopy.kt.)
 */
class CachingRecyclerPool(
    private val maxSize: Int,
) : RecyclerView.RecycledViewPool() {

    private val sizes = mutableMapOf<Int, Int>()

    fun prefetch(viewType: Int, count: Int) {
        // The limit for a type is at least maxSize, raised to count when larger; maxSize 5, count
        // 8 gives 8.
        sizes[viewType] = max(maxSize, count)

    }

    override fun putRecycledView(scrap: RecyclerView.ViewHolder) {
        val viewType = scrap.itemViewType
        // Types never prefetched get maxSize, reapplied before each put.
        val poolSize = sizes[viewType] ?: maxSize
        sizes[viewType] = poolSize

        setMaxRecycledViews(viewType, poolSize)
        super.putRecycledView(scrap)
    }
}

/** Gives this list a [CachingRecyclerPool] (limit 5 per view type) and returns it. */
fun RecyclerView.createViewPool(maxSize: Int = 5): CachingRecyclerPool =
    CachingRecyclerPool(maxSize).also { setRecycledViewPool(it) }
