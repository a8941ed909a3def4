/*
 * Runs one of three actions chosen by `kind` at construction, each taking an untyped argument.
 * Kind 0 pads the sheet root for the received insets. Kind 1 adds the trash fragment and wires the
 * toolbar and create-folder clicks. Any other kind marks a trash result on the owner. Each branch
 * returns Unit.
 */
package app.gallery2

import android.content.Intent
import android.graphics.Rect
import androidx.core.view.updatePadding
import androidx.fragment.app.commit
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogFileSelectionBinding

class FileSelectionClickHandler(
    private val owner: AppearanceSheetFragment,
    private val kind: Int,
) : (Any?) -> Any {

    override operator fun invoke(value: Any?): Any = when (kind) {

        // Apply the received insets to the sheet content
        0 -> {
            // If the argument's type does not match the branch chosen by `kind`, this cast throws
            // ClassCastException.
            val insets = value as Rect
            val fragment = owner as BottomSheetFragment
            fragment.withBinding {
                // The bottom padding is never less than 40, so an inset of 24 gives 40 and an
                // inset of 60 gives 60.
                val paddingBottom = maxOf(insets.bottom, 40)
                root.updatePadding(bottom = paddingBottom)
            }
            Unit
        }

        // Show the trash list and wire up the toolbar actions
        1 -> {
            val binding = value as DialogFileSelectionBinding
            val fragment = owner

            fragment.childFragmentManager.commit {
                add(R.id.fragmentBox, fragment.trashFragment, "trash_fragment")
            }

            binding.toolbar.setNavigationOnClickListener { fragment.onBackPressed() }
            binding.createFolder.setOnClickListener { fragment.addSafFolder() }
            Unit
        }

        // Remember that a result was delivered
        else -> {
            val intent = value as Intent
            owner.trashResult = true
            Unit
        }
    }

}
