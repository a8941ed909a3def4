package editor

import android.view.View
import androidx.fragment.app.setFragmentResultListener
import colorpicker.ColorPickerDialog
import com.easy.apps.garbebex.databinding.FilterControllerDuotoneBinding
import com.easy.apps.garbebex.databinding.FragmentEditImgFilterBinding
import filter.AdjustmentParams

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

    /**
     * All constructor values are untyped, and each branch casts them, so a wrong combination
     * throws ClassCastException.
     */
    override fun onClick(view: View) {
        when (index) {
            0 -> {
                val params = filter as AdjustmentParams
                val owner = fragment as FilterFragment
                val duoTone = duoToneBinding as FilterControllerDuotoneBinding
                val filterBinding = binding as FragmentEditImgFilterBinding
                // The request key must match the listener below. The ktx listener registers on the
                // parent fragment manager, the same one the dialog uses.
                ColorPickerDialog.show(params.firstColor, owner.parentFragmentManager, "select_first_color")
                // Registering again under the same key replaces the earlier listener, so repeated
                // clicks leave one listener.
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
                // Same flow as the first color, with its own key so the two results cannot cross.
                ColorPickerDialog.show(params.secondColor, owner.parentFragmentManager, "select_second_color")
                owner.setFragmentResultListener(
                    "select_second_color",
                    ColorPickResultListener(duoTone, params, filterBinding, 1)
                )
            }
            else -> {
                val adapter = filter as n4.e_2
                val player = fragment as b9.k_2
                // Nothing changes unless this check passes. The dismiss is inside it, so a failed
                // check leaves the dialog open.
                if (player.n(29)) {
                    val exoPlayer = player as o2.z_2
                    val parameters = exoPlayer.V() as y2.h_2
                    val builder = y2.g_2(parameters)
                    val track = binding as n4.m_2
                    val trackIndices = xd.b0_2.t(track.b)
                    val trackGroup = duoToneBinding as h2.m0_2
                    builder.e(h2.n0_2(trackGroup, trackIndices))
                    builder.i(track.a.b.c, false)
                    exoPlayer.m0(builder.a())
                    val trackName = track.c
                    // The track name is stored only when the adapter's value is 0; any other value
                    // leaves it untouched.
                    when (adapter.l) {
                        0 -> adapter.m.m.k[1] = trackName
                        else -> {}
                    }
                    adapter.k.r.dismiss()
                }
            }
        }
    }
}
