package app.gallery2

import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.gallery.ui.BasePageFragment
import app.gallery.ui.FolderSelectionFragment
import app.gallery.ui.FolderSelectionLoader
import androidx.core.content.ContextCompat
import renmero.repo.pref_media_cache.PreGroupCoverCache
import renmero.items.Media
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.CoverActivity
import com.easy.apps.garbebex.databinding.FragmentFolderSelectionBinding
import com.google.android.material.chip.Chip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One listener serves several screens. kind decides how owner and target are cast, so they must
 * match: 1 a tag dialog with a Chip, 2 a
 * folder selection fragment with its binding, and any other value a page fragment with
 * CoverActivity. A mismatch throws ClassCastException.
 */
class CheckedChangeHandler(
    val owner: Fragment,
    val target: Any,
    val kind: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        when (kind) {
            // Kind 0 (the folder target dialog, out of the build) is in CheckedChangeHandlerTargetKind.kt.
            1 -> {
                val tagDialog = owner as TagPickDialog
                val chip = target as Chip
                // The colors follow chip.isChecked, not the checked argument. getContext()!!
                // throws if the dialog is detached.
                chip.chipBackgroundColor =
                    if (chip.isChecked)
                        ContextCompat.getColorStateList(tagDialog.getContext()!!, R.color.color_primary)
                    else
                        ContextCompat.getColorStateList(tagDialog.getContext()!!, R.color.bg_ter)
                chip.setTextColor(
                    chip.getContext().getColor(
                        if (chip.isChecked) R.color.white else R.color.text_color_primary
                    )
                )
                // Only in search mode is the selection returned on every toggle.
                if (tagDialog.searchMode) {
                    tagDialog.returnSelectedTags()
                }
            }
            2 -> {
                val selectionDialog = owner as FolderSelectionFragment
                val selBinding = target as FragmentFolderSelectionBinding
                // Only a page whose tree is loaded reacts.
                if (selectionDialog.treeView != null) {
                    selectionDialog.lifecycleScope.launch {
                        FolderSelectionLoader(checked, selectionDialog, selBinding).run()
                    }
                }
            }
            else -> {
                val sheet = owner as BasePageFragment
                val activity = target as CoverActivity
                // Unchecking does nothing here.
                if (checked) {
                    // Only Media entries of the adapter are passed. If no item comes back, nothing is
                    // preselected, but the IO job still runs.
                    val item = sheet.listAdapter.items.filterIsInstance<Media>().firstOrNull()
                    if (item != null) {
                        activity.selectablePlugin.selection.select(item.path)
                        sheet.listAdapter.notifyDataSetChanged()
                    }
                    activity.lifecycleScope.launch(Dispatchers.IO) {
                        // Without a saved cover the group shows its first media.
                        PreGroupCoverCache.instance?.delete(activity.groupItem.node())
                    }
                }
            }
        }
    }
}
