/*
 * Pairs a nullable context with a media selection; callback starts as a no-op and pendingCallback
 * as null.
 */
package app.selector

import android.content.Context
import app.gallery.resources.DragSelectTouchListener
import app.media.MediaSelection

class SelectorHolder(
    val context: Context?,
    val selector: MediaSelection
) {
    var callback: () -> Any?
    var pendingCallback: DragSelectTouchListener? = null

    init {
        callback = {}
    }
}
