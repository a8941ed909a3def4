/*
 * Handles slider moves, with type choosing one of three cases. Types 0 and 1 copy a range slider's
 * two thumb values into the cluster's size or duration range, then rebind the dialog. Any other
 * type sets the appearance fragment's media margin and applies it, but only for moves made by the
 * user.
 */
package app.gallery2

import androidx.fragment.app.Fragment
import app.appearance2.AppearanceMediaFragment
import app.gallery2.CreateClusterDialog.Companion.durationFromPercent
import app.gallery2.CreateClusterDialog.Companion.sizeFromPercent
import com.google.android.material.slider.BaseOnChangeListener
import com.google.android.material.slider.RangeSlider

class SliderChangeListener(private val type: Int, private val fragment: Fragment) : BaseOnChangeListener<Any> {
    override fun onValueChange(slider: Any, value: Float, fromUser: Boolean) {
        when (type) {
            0 -> {
                val s = slider as RangeSlider
                (fragment as CreateClusterDialog).run {
                    // values[0] is the start thumb and values[1] the end thumb, so a slider with
                    // fewer than two thumbs throws here.
                    val start = s.values[0]
                    val end = s.values[1]
                    // Both the raw percents and the converted bounds are stored, so the range
                    // keeps its slider position and its real limits.
                    cluster.sizeRange.percentStart = start
                    cluster.sizeRange.percentEnd = end
                    cluster.sizeRange.start = sizeFromPercent(start)
                    cluster.sizeRange.end = sizeFromPercent(end)
                    useVB(ClusterDialogBinder(this, 3))
                }
            }
            1 -> {
                val s = slider as RangeSlider
                (fragment as CreateClusterDialog).run {
                    val start = s.values[0]
                    val end = s.values[1]
                    // Same steps as the size branch, but uses the duration conversion and binder
                    // code 4.
                    cluster.durationRange.percentStart = start
                    cluster.durationRange.percentEnd = end
                    cluster.durationRange.start = durationFromPercent(start)
                    cluster.durationRange.end = durationFromPercent(end)
                    useVB(ClusterDialogBinder(this, 4))
                }
            }
            else -> (fragment as AppearanceMediaFragment).apply { if (fromUser) { mediaMargin = value.toInt(); applyMarginSize() } }
        }
    }
}
