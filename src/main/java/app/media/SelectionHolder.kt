/*
 * Holds selection-mode state for a BaseGalleryActivity: an optional controller callback, a
 * DelegatingHandler built with this holder, and the current action mode, whose being non-null
 * defines isActionModeActive.
 */
package app.media

import android.content.Context
import androidx.appcompat.view.ActionMode
import app.garbebex.core.DelegatingHandler
import app.gallery.ui2.BaseGalleryActivity

class SelectionHolder(context: Context) {
    private val activity = context as BaseGalleryActivity
    var controller: ((Any?) -> Unit)? = null
    val callback: DelegatingHandler = DelegatingHandler(3, this)

    var actionMode: ActionMode? = null
    val isActionModeActive: Boolean get() = actionMode != null
}
