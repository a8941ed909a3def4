/*
 * Sets the select-all button label to the unselect text when everything is selected, and to the
 * select text otherwise, for a folder selection binding.
 */
package app.gallery.ui

import android.widget.TextView
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.FragmentFolderSelectionBinding

class SelectAllTextUpdater(private val allSelected: Boolean) : (FragmentFolderSelectionBinding) -> Unit {

    override fun invoke(binding: FragmentFolderSelectionBinding) {
        val selectAll: TextView = binding.selectAll
        selectAll.setText(
            if (allSelected) R.string.unselect_all else R.string.select_all,
        )
    }
}
