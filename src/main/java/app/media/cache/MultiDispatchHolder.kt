package app.media.cache

import android.view.View
import app.gallery.ui.BasePageFragment
import com.easy.apps.garbebex.databinding.PageFragmentBinding

/**
 * 多类型分发持有者，统一管理各种异步回调与状态分发。
 *
 * The app builds kind 23, the fast-scroll bubble of a media page: [primary] is the page binding
 * and [secondary] the page fragment. The library kinds are in MultiDispatchHolderLibraryKinds.kt,
 * out of the build.
 */
class MultiDispatchHolder {

    companion object {
        @JvmField var instance: MultiDispatchHolder? = null
    }

    /**
     * Selects which casts on primary and secondary are valid. Every method casts according to the
     * constructor used, so calling a method meant for another kind throws ClassCastException.
     */
    @JvmField val kind: Int

    /** 主字段，具体含义由 kind 决定 */
    @JvmField var primary: Any? = null

    /** 副字段，具体含义由 kind 决定 */
    @JvmField var secondary: Any? = null

    constructor(o: Any?, kind: Int, arg: Any?) {
        this.kind = kind
        primary = o
        secondary = arg
    }

    /** The page binding that holds the bubble views (kind 23). */
    val binding: Any?
        get() = primary

    /**
     * 更新气泡文本框的可见性。
     */
    fun setBubbleVisible(visible: Boolean) {
        val bubble = primary as PageFragmentBinding
        val bubbleTextBox: View = bubble.bubbleTextBox
        bubbleTextBox.visibility = if (visible) View.VISIBLE else View.GONE
        val fragment = secondary as BasePageFragment
        // Pull-to-refresh is enabled only while the bubble is hidden and the state is not locked.
        // The listener sees true when either the bubble is visible or the state is locked. A null
        // listener skips the call.
        bubble.swipeRefreshLayout.isEnabled =
            !visible && !fragment.viewModel.state.locked
        fragment.bubbleListener?.onChanged(
            visible || fragment.viewModel.state.locked
        )
    }
}
