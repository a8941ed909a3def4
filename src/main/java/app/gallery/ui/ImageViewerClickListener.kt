/*
 * Forwards clicks on the viewer's images to the hosting MediaActivity to toggle its controls. Both
 * kinds behave identically: nothing happens without a host, and a host of another type throws
 * ClassCastException.
 */
package app.gallery.ui

import android.view.View
import app.gallery.ui2.MediaActivity

internal class ImageViewerClickListener(
    private val viewer: ImageViewerFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val host = viewer.host

                if (host != null) {
                    (host as MediaActivity).toggleControls()
                }

                return
            }

            else -> {
                val host = viewer.host

                if (host != null) {
                    (host as MediaActivity).toggleControls()
                }

                return
            }
        }
    }
}
