/*
 * Updates player or sorting dialog controls from a selected position, with kind choosing which
 * dialog. Kind 0 casts the argument to the audio binding and shows the repeat icon for mode 0, 1
 * or 2; any other position leaves the icon unchanged. Any other kind casts to the sorting binding,
 * where position is the id of a sort option view. It relabels the two order buttons to suit that
 * sort, keeps the existing labels for an unmatched id, and then enables both buttons only when
 * neither manual nor random sort is checked.
 */
package app.gallery2

import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogAudioBinding
import com.easy.apps.garbebex.databinding.DialogSortingBinding

internal class PlayerControlsAction(
    private val position: Int,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val bindingAudio = p1 as DialogAudioBinding
                when (position) {
                    0 -> {
                        bindingAudio.repeatMode.setImageResource(R.drawable.ic_repeat_disable)
                    }

                    1 -> {
                        bindingAudio.repeatMode.setImageResource(R.drawable.ic_repeat_one)
                    }

                    2 -> {
                        bindingAudio.repeatMode.setImageResource(R.drawable.ic_repeat_all)
                    }
                }
            }

            else -> {
                val sortingBinding = p1 as DialogSortingBinding
                when (position) {
                    // Count and random share the generic labels, but random still disables both
                    // buttons below.
                    R.id.sortCount, R.id.sortRandom -> {
                        sortingBinding.orderDescending.setText(R.string.descending)
                        sortingBinding.orderAscending.setText(R.string.ascending)
                    }

                    R.id.sortDateModify, R.id.sortDateTaken -> {
                        sortingBinding.orderDescending.setText(R.string.from_new_to_old)
                        sortingBinding.orderAscending.setText(R.string.from_old_to_new)
                    }

                    R.id.sortName, R.id.sortPath -> {
                        sortingBinding.orderDescending.setText(R.string.za_order)
                        sortingBinding.orderAscending.setText(R.string.az_order)
                    }

                    R.id.sortSize -> {
                        sortingBinding.orderDescending.setText(R.string.from_large_to_small)
                        sortingBinding.orderAscending.setText(R.string.from_small_to_large)
                    }

                    else -> Unit
                }
                // Enabling reads the checked state from the views rather than from position, so it
                // holds even for ids that matched no label case. Example: with sortRandom checked,
                // both buttons become disabled.
                sortingBinding.orderAscending.isEnabled =
                    !(sortingBinding.sortManual.isChecked || sortingBinding.sortRandom.isChecked)
                sortingBinding.orderDescending.isEnabled =
                    !(sortingBinding.sortManual.isChecked || sortingBinding.sortRandom.isChecked)
            }
        }
    }
}
