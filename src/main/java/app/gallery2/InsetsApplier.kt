/*
 * Applies window insets from a Rect to one of three dialog bindings, chosen by kind. Kind 0 sets
 * the appearance dialog's navigation and status bar spacer heights to the bottom and top insets.
 * Kind 1 pads the bottom of the file-selection root and sizes its status bar spacer. Any other
 * kind pads the selected-files info root at the top and bottom.
 */
package app.gallery2

import android.graphics.Rect
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.easy.apps.garbebex.databinding.DialogAppearanceBinding
import com.easy.apps.garbebex.databinding.DialogFileSelectionBinding
import com.easy.apps.garbebex.databinding.DialogSelectedFilesInfoBinding

class InsetsApplier(private val kind: Int, private val rect: Rect) : (Any?) -> Unit {
  override fun invoke(binding: Any?) {
    when (kind) {
      0 -> {
        binding as DialogAppearanceBinding
        binding.run {
          navBarBox.updateLayoutParams { height = rect.bottom }
          statusBarBox.updateLayoutParams { height = rect.top }
        }
      }
      1 -> {
        binding as DialogFileSelectionBinding
        with(binding) {
          root.updatePadding(bottom = rect.bottom)
          statusBarBox.updateLayoutParams { height = rect.top }
        }
      }
      else -> {
        binding as DialogSelectedFilesInfoBinding
        binding.root.updatePadding(top = rect.top, bottom = rect.bottom)
      }
    }
  }
}
