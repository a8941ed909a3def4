package app.media.cache

import android.view.View
import com.easy.apps.garbebex.databinding.PageFragmentBinding

/**
 * The fast-scroll bubble of a media page (kind 23): [primary] is the page binding and
 * [secondary] the page fragment. The other kinds of the merged class (ads mediation, GMS,
 * constraint-set parsing, MD5 DAO) stay in the original MultiDispatchHolder.kt, out of the build.
 */
class MultiDispatchHolder(o: Any?, @JvmField val kind: Int, arg: Any?) {

    /** 主字段，具体含义由 kind 决定 */
    @JvmField var primary: Any? = o

    /** 副字段，具体含义由 kind 决定 */
    @JvmField var secondary: Any? = arg

    /** The page binding that holds the bubble views. */
    val binding: Any?
        get() = primary

    /**
     * 更新气泡文本框的可见性。
     */
    fun setBubbleVisible(visible: Boolean) {
        val bubble = primary as PageFragmentBinding
        val bubbleTextBox: View = bubble.bubbleTextBox
        bubbleTextBox.visibility = if (visible) View.VISIBLE else View.GONE
        // Pull-to-refresh is enabled only while the bubble is hidden.
        bubble.swipeRefreshLayout.isEnabled = !visible
    }
}
