/*
 * Fills the group-by dialog from saved state. The folder's saved group and its group setting from
 * MediaSorter decide which controls are checked, and the global save flag comes from
 * PrefSortGroup. OK passes the built binding with index 1 to ConflictDialogListener, and Cancel
 * uses DialogClickListener with index 3.
 */
package app.rename

import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import android.view.View
import app.gallery.MediaSorter
import app.gallery.dpToPixel
import renmero.prefs.PrefSortGroup
import renmero.repo.pref_media_cache.PrefGroupSavingFolders
import app.args.ArgDelegate
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.FolderActivity
import com.easy.apps.garbebex.databinding.GroupLayoutBinding
import dagger.hilt.android.AndroidEntryPoint
import dialogs.DialogClickListener
import javax.inject.Inject

@AndroidEntryPoint
class GroupDialog : HiltSortGroupFragment() {

	@Inject
	lateinit var prefSort: PrefSortGroup

	@Inject
	lateinit var prefGroupSavingFolders: PrefGroupSavingFolders

	@Inject
	lateinit var sortingHelper: MediaSorter

	/**
	 * Null when the dialog is opened without a folder; both folder-saving views are then hidden.
	 */
	val folder: String? by ArgDelegate.OPTIONAL

	override fun configureDialog(builder: DialogBuilder) {

		// A null result means no group is saved for this folder, which leaves the folder-saving
		// box unchecked.
		val folderGroup = prefGroupSavingFolders.getSavedGroup(folder)
		val sorting = sortingHelper.getGroupSetting(folder)

		val binding = GroupLayoutBinding.inflate(layoutInflater)

		val folderSaving = binding.saveGroupFolder
		// The label and description depend on the host: a FolderActivity gets the folder wording,
		// and any other activity gets the cluster wording.
		folderSaving.setText(if (requireActivity() is FolderActivity) R.string.save_for_folder else R.string.save_for_cluster)

		val folderSavingDesc = binding.saveGroupFolderDesc
		folderSavingDesc.setText(if (requireActivity() is FolderActivity) R.string.save_group_for_folder_description else R.string.save_group_for_cluster_description)

		// Exactly one of the four radio buttons is checked, matching the stored date grouping.
		when (sorting.groupDateBy) {
			PrefSortGroup.GroupDateBy.No -> binding.groupNo.isChecked = true
			PrefSortGroup.GroupDateBy.Day -> binding.groupDay.isChecked = true
			PrefSortGroup.GroupDateBy.Month -> binding.groupMonth.isChecked = true
			PrefSortGroup.GroupDateBy.Year -> binding.groupYear.isChecked = true
		}

		binding.saveGroup.isChecked = prefSort.saveGroup
		binding.groupPath.isChecked = sorting.isGroupByDir
		folderSaving.visibility = if (folder == null) View.GONE else View.VISIBLE
		folderSaving.isChecked = folderGroup != null
		folderSavingDesc.visibility = if (folder == null) View.GONE else View.VISIBLE

		with(builder) {
			setTitle(R.string.group_media_by)
			// All four insets are 8dp.
			setBackgroundInsetTop(requireContext().dpToPixel(8))
			setBackgroundInsetBottom(requireContext().dpToPixel(8))
			setBackgroundInsetStart(requireContext().dpToPixel(8))
			setBackgroundInsetEnd(requireContext().dpToPixel(8))
			setView(binding.root)
			setPositiveButton(R.string.ok, ConflictDialogListener(binding, 1, this@GroupDialog))
			setNegativeButton(R.string.cancel, DialogClickListener(3, this@GroupDialog))
		}
	}
}
