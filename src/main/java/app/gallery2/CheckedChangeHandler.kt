package app.gallery2

import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.gallery.ui.BasePageFragment
import app.gallery.ui.FolderSelectionFragment
import app.gallery.ui.FolderSelectionLoader
import app.gallery.ui2.DeleteNodeCoroutine
import renmero.items.Media
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.CoverActivity
import com.easy.apps.garbebex.databinding.DialogFolderTargetIncludeBinding
import com.easy.apps.garbebex.databinding.FragmentFolderSelectionBinding
import com.google.android.material.chip.Chip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One listener serves several screens. kind decides how owner and target are cast, so they must
 * match: 0 is a folder target dialog with its include binding, 1 a tag dialog with a Chip, 2 a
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
            0 -> {
                val dlg = owner as FolderTargetDialogFragment
                // Changes made while the dialog is not ready start no job.
                if (dlg.isReady) {
                    dlg.lifecycleScope.launch(block = SelectTreePathsJob(
                        checked,
                        dlg,
                        target as DialogFolderTargetIncludeBinding,
                    ))
                }
            }
            1 -> {
                val tagDialog = owner as TagPickDialog
                val chip = target as Chip
                // The colors follow chip.isChecked, not the checked argument. getContext()!!
                // throws if the dialog is detached.
                chip.chipBackgroundColor =
                    if (chip.isChecked)
                        be.b_2.c(tagDialog.getContext()!!, R.color.color_primary)
                    else
                        be.b_2.c(tagDialog.getContext()!!, R.color.bg_ter)
                chip.setTextColor(
                    chip.getContext().getColor(
                        if (chip.isChecked) sg.bigo.ads.R.color.white else R.color.text_color_primary
                    )
                )
                // Only in isSearchMode2 is the selection returned on every toggle.
                if (tagDialog.isSearchMode2) {
                    tagDialog.returnSelectedTags()
                }
            }
            2 -> {
                val selectionDialog = owner as FolderSelectionFragment
                val selBinding = target as FragmentFolderSelectionBinding
                if (selectionDialog.isReady) {
                    selectionDialog.lifecycleScope.launch(
                        block = FolderSelectionLoader(checked, selectionDialog, selBinding))
                }
            }
            else -> {
                val sheet = owner as BasePageFragment
                val activity = target as CoverActivity
                // Unchecking does nothing here.
                if (checked) {
                    // Only Media entries of the adapter are passed. If no item comes back, the
                    // cover path stays unchanged, but the IO job still runs.
                    val item = ap.r_2.i0(sheet.getAdapter().items.filterIsInstance<Media>())
                    if (item != null) {
                        activity.getCoverViewModel().coverPath.update(item.getPath())
                        sheet.getAdapter().notifyDataSetChanged()
                    }
                    activity.lifecycleScope.launch(
                        Dispatchers.IO,
                        block = DeleteNodeCoroutine(activity),
                    )
                }
            }
        }
    }
}
