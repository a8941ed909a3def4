package app.appearance2

import com.google.android.material.slider.Slider
import com.google.android.material.slider.a_2
import com.google.android.material.slider.g_2

class FolderSliderListener(val fragment: AppearanceFolderFragment, val kind: Int) : a_2 {
    override fun a(slider: g_2, value: Float, fromUser: Boolean) {
        slider as Slider
        when (kind) {
            // Only kind 0 sets margin; every other kind sets corners. Programmatic value changes
            // arrive with fromUser false and are ignored.
            0 -> if (fromUser) {
                fragment.margin = value.toInt(); fragment.applyFolderStyles()
            }
            else -> if (fromUser) {
                fragment.corners = value.toInt(); fragment.applyFolderStyles()
            }
        }
    }
}
