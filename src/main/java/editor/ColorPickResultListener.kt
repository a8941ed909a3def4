/*
 * Takes a picked color from the fragment result, shows it on the matching duotone card, stores it
 * in the shared AdjustmentParams and asks the FilterFragment that holds binding.root to render
 * again. The requestKey is ignored; index, fixed at construction, picks the color slot.
 */
package editor

import android.os.Bundle
import com.easy.apps.garbebex.databinding.FilterControllerDuotoneBinding
import com.easy.apps.garbebex.databinding.FragmentEditImgFilterBinding
import androidx.fragment.app.FragmentManager
import filters.AdjustmentParams

/**
 * Receives the color picked for [FilterColorClickListener]; [index] 0 sets the first
 * duotone color, any other value the second.
 */
@Suppress("KotlinConstantConditions")
internal class ColorPickResultListener(
    private val duoToneBinding: FilterControllerDuotoneBinding,
    private val filter: AdjustmentParams,
    private val binding: FragmentEditImgFilterBinding,
    private val index: Int
) : Function2<String, Bundle, Unit> {

    override fun invoke(requestKey: String, bundle: Bundle) {
        when (index) {
            0 -> {
                // Bundle.getInt gives 0 if the result holds no "color" entry.
                val color = bundle.getInt("color")
                duoToneBinding.firstColor.setCardBackgroundColor(color)
                filter.firstColor = color
                // findFragment throws IllegalStateException if binding.root is not inside a
                // fragment's view.
                FragmentManager.findFragment<FilterFragment>(binding.root).renderAgain()
            }
            else -> {
                val color = bundle.getInt("color")
                duoToneBinding.secondColor.setCardBackgroundColor(color)
                filter.secondColor = color
                FragmentManager.findFragment<FilterFragment>(binding.root).renderAgain()
            }
        }
    }
}
