/*
 * Wraps one delivery of a view holder to the supplier's consumer as a Runnable, passing startTime
 * minus offset with it.
 */
package recycler2

import androidx.recyclerview.widget.RecyclerView
import prefetch.ViewHolderSupplier

internal class ViewHolderRunnable(
    private val consumer: ViewHolderSupplier,
    private val holder: RecyclerView.ViewHolder,
    private val startTime: Long,
    private val offset: Long,
) : Runnable {
    override fun run() {
        consumer.viewHolderConsumer.invoke(holder, startTime - offset)
    }
}
