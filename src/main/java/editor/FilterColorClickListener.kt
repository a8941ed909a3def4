/*
 * Opens a color picker seeded with the current duotone color and registers a
 * ColorPickResultListener on the FilterFragment under the same request key, so the picked color
 * flows back into the same AdjustmentParams and card. All four constructor values are typed Any
 * and cast inside each branch, so wrong types throw ClassCastException on click rather than at
 * construction.
 */
package editor

import android.view.View
import androidx.fragment.app.setFragmentResultListener
import app.rename.ColorPickerDialogFragment
import com.easy.apps.garbebex.databinding.FilterControllerDuotoneBinding
import com.easy.apps.garbebex.databinding.FragmentEditImgFilterBinding
import filters.AdjustmentParams

/**
 * [index] 0 and 1 pick the first and second duotone color; any other value applies
 * a track selection to a player.
 */
@Suppress("KotlinConstantConditions")
internal class FilterColorClickListener(
    private val filter: Any,
    private val fragment: Any,
    private val duoToneBinding: Any,
    private val binding: Any,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> {
                val params = filter as AdjustmentParams
                val owner = fragment as FilterFragment
                val duoTone = duoToneBinding as FilterControllerDuotoneBinding
                val filterBinding = binding as FragmentEditImgFilterBinding
                // The picker is shown with the fragment's parentFragmentManager, the same manager
                // that the setFragmentResultListener extension registers with, so the result
                // reaches the listener below. A repeated click registers again under the key,
                // replacing the earlier listener.
                ColorPickerDialogFragment.showColorPicker(params.firstColor, owner.parentFragmentManager, "select_first_color")
                owner.setFragmentResultListener(
                    "select_first_color",
                    ColorPickResultListener(duoTone, params, filterBinding, 0)
                )
            }
            1 -> {
                val params = filter as AdjustmentParams
                val owner = fragment as FilterFragment
                val duoTone = duoToneBinding as FilterControllerDuotoneBinding
                val filterBinding = binding as FragmentEditImgFilterBinding
                // Index 1 passed below makes the result listener write secondColor and the second
                // card.
                ColorPickerDialogFragment.showColorPicker(params.secondColor, owner.parentFragmentManager, "select_second_color")
                owner.setFragmentResultListener(
                    "select_second_color",
                    ColorPickResultListener(duoTone, params, filterBinding, 1)
                )
            }
            // The player-track branch (other index values) serves the player's library internals: see
            // FilterColorClickListenerLibraryKinds.kt, out of the build.
            else -> Unit
        }
    }
}
