/*
 * One click listener serves several dialogs, and id picks the branch. first and second are cast to
 * different types per branch, so a pair that does not match the id throws ClassCastException on
 * click. Id 0 posts the chosen copy-conflict strategy, 1 saves grouping settings and broadcasts
 * "sorted", and 2 sets the wallpaper. Every other id calls first as a function with second.
 */
package app.rename

import android.app.WallpaperManager
import android.content.DialogInterface
import android.net.Uri
import androidx.core.os.bundleOf
import app.gallery.logMessage
import app.gallery.sendBroadcast
import app.gallery.toShareableUri
import app.transfer.ConflictPolicy
import renmero.prefs.PrefSortGroup
import renmero.repo.pref_media_cache.PrefGroupSavingFolders
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogCopyConflictStrategyBinding
import com.easy.apps.garbebex.databinding.GroupLayoutBinding
import com.easy.apps.garbebex.databinding.WallpaperBinding

class ConflictDialogListener(private val first: Any, private val id: Int, private val second: Any):
    DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int): Unit = when (id) {
        0 -> {
            val binding = first as DialogCopyConflictStrategyBinding
            val dialog = second as CopyConflictDialogFragment
            // With no radio button checked, or an unknown one, this falls back to Skip.
            val strategy = when (binding.strategyGroup.checkedRadioButtonId) {
                R.id.overwrite -> ConflictPolicy.Overwrite
                R.id.saveBoth -> ConflictPolicy.SaveBoth
                else -> ConflictPolicy.Skip
            }
            // Only the enum name is sent under key "conflict_strategy" on the parent fragment
            // manager, so the receiver must map the name back.
            val bundle = bundleOf("strategy" to strategy.name)
            dialog.parentFragmentManager.setFragmentResult("conflict_strategy", bundle)
            dialog.dismiss()
        }


        1 -> {
            val binding = first as GroupLayoutBinding
            val dialog = second as GroupDialog
            val path = binding.groupPath.isChecked
            // No selection means grouping by Year.
            val by = when (binding.groupBox.checkedRadioButtonId) {
                R.id.groupDay -> PrefSortGroup.GroupDateBy.Day
                R.id.groupMonth -> PrefSortGroup.GroupDateBy.Month
                R.id.groupNo -> PrefSortGroup.GroupDateBy.No
                else -> PrefSortGroup.GroupDateBy.Year
            }
            // saveGroup is stored before the check below, so the newly chosen value decides that
            // check.
            dialog.prefSort.saveGroup = binding.saveGroup.isChecked

            val myFolder = dialog.folder
            val isSaved = binding.saveGroupFolder.isChecked
            // Global grouping changes when saveGroup is on, when no folder is open, or when
            // per-folder saving is unchecked. For example, with a folder open, saveGroupFolder
            // checked and saveGroup off, only the folder setting is written.
            if (
                dialog.prefSort.saveGroup ||
                myFolder == null || !isSaved
            ) {
                dialog.prefSort.groupMediaBy = by.name
                dialog.prefSort.isGroupByPath = path
            }

            if (myFolder != null) {
                if (isSaved) {
                    dialog.prefGroupSavingFolders.saveGroupingForFolder(
                        myFolder,
                        PrefGroupSavingFolders.GroupSetting(by, path)
                    )
                } else {
                    // Unchecking per-folder saving removes that folder's stored grouping.
                    dialog.prefGroupSavingFolders.delete(myFolder)
                }
            }
            logMessage("sorted")
            // The pages regroup their lists on "sorted", as after the sort dialog.
            sendBroadcast("sorted")
            dialog.dismiss()
        }

        2 -> {
            val dialog = first as WallpaperDialog
            val binding = second as WallpaperBinding
            val uri = Uri.fromFile(dialog.iconFile).toShareableUri()
            val context = dialog.requireContext().applicationContext

            // With both boxes checked, apply runs twice, once with each flag.
            if (binding.desktop.isChecked) {
                WallpaperHelper.apply(context, uri, WallpaperManager.FLAG_SYSTEM)
            }
            if (binding.lockScreen.isChecked) {
                WallpaperHelper.apply(context, uri, WallpaperManager.FLAG_LOCK)
            }
            dialog.dismiss()
        }


        // Id 3 behaves like any unknown id; the call's return value is dropped and Unit keeps the
        // when typed as Unit.
        3 -> {
            @Suppress("UNCHECKED_CAST")
            (first as (Any?) -> Any?).invoke(second)
            Unit
        }


        else -> {
            @Suppress("UNCHECKED_CAST")
            (first as (Any?) -> Any?).invoke(second)
            Unit
        }
    }
}
