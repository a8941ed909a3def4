package app.gallery2

import androidx.fragment.app.Fragment
import com.google.android.material.slider.BaseOnChangeListener
import com.google.android.material.slider.RangeSlider

/**
 * Kinds 0 and 1 of SliderChangeListener (the collection dialog's range sliders), moved out of the
 * built file: they need CreateClusterDialog members (cluster, updateSelectAllState) and
 * CreateClusterCallback that the tree does not hold in this form; CreateClusterDialog wires its
 * sliders itself. Out of the build (README).
 */
class SliderChangeListenerUnusedKinds(private val type: Int, private val fragment: Fragment) : BaseOnChangeListener<Any> {
    override fun onValueChange(slider: Any, value: Float, fromUser: Boolean) {
        when (type) {
            0 -> {
                val s = slider as RangeSlider
                (fragment as CreateClusterDialog).run {
                    // values[0] is the lower thumb and values[1] the upper. Both the percents and
                    // the converted bounds are stored.
                    val start = s.values[0]
                    val end = s.values[1]
                    cluster.sizeRange.percentStart = start
                    cluster.sizeRange.percentEnd = end
                    cluster.sizeRange.start = sizeFromPercent(start)
                    cluster.sizeRange.end = sizeFromPercent(end)
                    updateSelectAllState(CreateClusterCallback(this, 3))
                }
            }
            1 -> {
                val s = slider as RangeSlider
                (fragment as CreateClusterDialog).run {
                    val start = s.values[0]
                    val end = s.values[1]
                    cluster.durationRange.percentStart = start
                    cluster.durationRange.percentEnd = end
                    cluster.durationRange.start = durationFromPercent(start)
                    cluster.durationRange.end = durationFromPercent(end)
                    updateSelectAllState(CreateClusterCallback(this, 4))
                }
            }
        }
    }
}
