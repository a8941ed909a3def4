/*
 * Long-pressing a tag chip opens the tag menu anchored at the pressed view; MultiActionHandler
 * handles the chosen item with the chip, dialog and tag.
 */
package app.gallery2

import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.easy.apps.garbebex.R
import com.google.android.material.chip.Chip

class TagChipLongClickListener(
    private val fragment: TagPickDialog,
    private val chip: Chip,
    private val tag: String,
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val b = fragment; val c = chip; val d = tag
        val popup = PopupMenu(b.requireContext(), view)
        b.requireActivity().menuInflater.inflate(R.menu.menu_tag, popup.menu)
        popup.setOnMenuItemClickListener(MultiActionHandler(c, b, d, 0))
        popup.show()
        // Returning true consumes the long press.
        return true
    }
}
