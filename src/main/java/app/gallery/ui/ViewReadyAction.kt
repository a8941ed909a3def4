package app.gallery.ui

import android.view.View

/**
 * Pre-draw action of [view]: runs [callback] when the view is about to be drawn (kind 1, used with
 * OneShotPreDrawListener for shared-element returns).
 */
class ViewReadyAction(private val view: View, private val callback: () -> Any?, private val kind: Int) : Runnable {
    override fun run() {
        callback()
    }
}
