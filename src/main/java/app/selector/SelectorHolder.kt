package app.selector

import android.content.Context
import app.gallery.resources.DragSelectTouchListener
import renmero.items.DefaultSupplier
import com.google.android.gms.internal.ads.xp0

/**
 * callback is set at construction and never null; pendingCallback stays null until assigned.
 */
class SelectorHolder(
    val context: Context?,
    val selector: xp0
) {
    var callback: () -> Unit
    var pendingCallback: DragSelectTouchListener? = null

    init {
        callback = DefaultSupplier(6)
    }
}
