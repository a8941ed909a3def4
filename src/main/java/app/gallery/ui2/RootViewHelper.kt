/*
 * Installs a window insets listener, wrapped in ListenerAdapter, on the topmost view of a
 * hierarchy.
 */
package app.gallery.ui2

import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.popupmenu.ListenerAdapter

object RootViewHelper {
    @JvmField
    val defaultValue = 0

    private val tempRect = Rect()

    // Attaches the insets listener to the topmost view of the hierarchy
    fun setRootInsetsListener(view: View, listener: (WindowInsetsCompat) -> Unit) {
        var rootView: View = view
        // Climbs until a view's parent is not a View, so the listener lands on the root of the
        // hierarchy rather than on the given view.
        while (rootView.getParent() is View) {
            rootView = rootView.getParent() as View
        }
        val g = ListenerAdapter(listener)
        ViewCompat.setOnApplyWindowInsetsListener(rootView, g)
    }
}
