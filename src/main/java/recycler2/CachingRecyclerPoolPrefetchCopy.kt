package recycler2

// Out of the build (build-excluded.txt): the original CachingRecyclerPool, a copy of vivid-money
// prefetchviewpool (background pre-inflation through prefetch.ViewHolderSupplier / app.prefetch.*,
// which are missing or out of the build; the library is not served). CachingRecyclerPool.kt keeps
// the per-type pool limits without background pre-inflation.

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.prefetch.ItemLoadSuspendLambda
import app.prefetch.TrimCacheSuspendLambda
import prefetch.ViewHolderSupplier
import refs.BoundMethodReference

internal class CachingRecyclerPool(
    private val maxSize: Int,
    private val owner: ViewHolderSupplier
) : RecyclerView.RecycledViewPool() {

    private val sizes = mutableMapOf<Int, Int>()

    init {
        attach()
        owner.viewHolderConsumer =
            BoundMethodReference(
                2,
                this,
                CachingRecyclerPool::class.java,
                "putViewFromSupplier",
                "putViewFromSupplier(Landroidx/recyclerview/widget/RecyclerView\$ViewHolder;J)V",
                0,
                2
            )

        owner.launch(block = ItemLoadSuspendLambda(owner, null))
    }

    fun prefetch(viewType: Int, count: Int) {
        // The limit for a type is at least maxSize, raised to count when larger; maxSize 5, count
        // 8 gives 8.
        sizes[viewType] = max(maxSize, count)

        val trimmedCount = ViewHolderSupplier.getCount(owner.requestedCounts, viewType)
        if (trimmedCount < count) { // attempt to fetch more
            owner.requestedCounts[viewType] = count

            val creationCount = ViewHolderSupplier.getCount(owner.createdCounts, viewType)
            // One job per view not yet created for this type; nothing runs when creationCount
            // already reaches count.
            repeat(count - creationCount) {
                owner.launch(block = TrimCacheSuspendLambda(owner, viewType, null))
            }
        }
    }

    override fun clear() {
        super.clear()
        owner.cancel(null)
    }

    override fun getRecycledView(viewType: Int): RecyclerView.ViewHolder? {
        val recycledView = super.getRecycledView(viewType)
        if (recycledView == null) { // no pooled view, so one will be created
            // The caller creates this view itself, so it counts toward createdCounts and lowers
            // later prefetch work.
            owner.createdCounts[viewType] = ViewHolderSupplier.getCount(owner.createdCounts, viewType) + 1
        }

        return recycledView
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
