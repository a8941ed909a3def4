package app.gallery2

import androidx.fragment.app.Fragment
import app.appearance2.AppearanceMediaFragment
import com.google.android.material.slider.Slider

/**
 * Type 2 (and any other) drives the media margin of AppearanceMediaFragment. Types 0 and 1 (the
 * collection dialog's range sliders) are in SliderChangeListenerUnusedKinds.kt, out of the build.
 */
class SliderChangeListener(private val type: Int, private val fragment: Fragment) : Slider.OnChangeListener {
    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        when (type) {
            else -> (fragment as AppearanceMediaFragment).apply { if (fromUser) { mediaMargin = value.toInt(); applyMarginSize() } }
        }
    }
}
