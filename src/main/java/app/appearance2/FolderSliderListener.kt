/*
 * Kind 0 sets the margin, and any other kind sets the corners. Only changes made by the user are
 * applied, so values set in code, as in resetToDefaults, do not trigger a redraw.
 */
package app.appearance2

import com.google.android.material.slider.Slider

class FolderSliderListener(val fragment: AppearanceFolderFragment, val kind: Int) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        slider as Slider
        when (kind) {
            0 -> if (fromUser) {
                // toInt truncates, so 7.9 becomes 7.
                fragment.margin = value.toInt(); fragment.applyFolderStyles()
            }
            else -> if (fromUser) {
                fragment.corners = value.toInt(); fragment.applyFolderStyles()
            }
        }
    }
}
