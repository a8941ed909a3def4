/*
 * Reads the checked radio button and the ascending box, maps the button id to a sort enum for the
 * dialog's source type, and stores that enum's name as a string in the sort preferences. For media
 * the choice goes either into the per-folder store or into the global fields, never both.
 * Whichever source type applies, the "sorted" broadcast and the dismiss come after the preferences
 * are written.
 */
package app.gallery2

import android.view.View
import app.gallery.sendBroadcast
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogSortingBinding
import renmero.prefs.PrefSortGroup.Order
import renmero.prefs.PrefSortGroup.SortCollectionBy
import renmero.prefs.PrefSortGroup.SortFolderBy
import renmero.prefs.PrefSortGroup.SortMediaBy

/**
 * Confirm button of the sort dialog: stores the checked sort and order for the dialog's source -
 * for media either for the dialog's folder ("save for this folder") or globally - tells the pages
 * ("sorted") and closes the dialog. savedFolder is the folder's own sort when the dialog opened.
 */
class BindingClickActions(
    private val dialog: SortDialog,
    private val binding: DialogSortingBinding,
    private val savedFolder: Pair<SortMediaBy, Order>?,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val prefs = dialog.prefSortGroup()
        // Anything other than a checked ascending box counts as descending.
        val order = if (binding.orderAscending.isChecked) Order.Ascending else Order.Descending
        val checked = binding.sortGroup.checkedRadioButtonId
        when (dialog.sourceType()) {
            SourceType.Media -> {
                // Any other id, including the one reported when nothing is checked, falls back to
                // DateModify.
                val sortBy = when (checked) {
                    R.id.sortDateTaken -> SortMediaBy.DateTaken
                    R.id.sortSize -> SortMediaBy.Size
                    R.id.sortPath -> SortMediaBy.Path
                    R.id.sortName -> SortMediaBy.Name
                    R.id.sortRandom -> SortMediaBy.Randomly
                    else -> SortMediaBy.DateModify
                }
                val folder = dialog.folderPath()
                // A per-folder save needs both a folder path and the checked box. In that case the
                // global media sort and order stay as they were.
                if (folder != null && binding.saveSortFolder.isChecked) {
                    dialog.prefSortSavingFolders.saveSortingForFolder(folder, sortBy, order)
                } else {
                    // A folder that had its own sort now follows the global one.
                    if (folder != null && savedFolder != null) dialog.prefSortSavingFolders.delete(folder)
                    // Only this branch changes the global media sort, so saving for a folder
                    // leaves other folders unaffected.
                    prefs.sortMediaBy = sortBy.name
                    prefs.orderMediaBy = order.name
                }
                // The saveSort flag is stored on both branches.
                prefs.saveSort = binding.saveSort.isChecked
            }

            SourceType.Folders -> {
                // The enum's name is what gets stored, so a checked sortCount button stores
                // "Count".
                prefs.sortFolderBy = when (checked) {
                    R.id.sortManual -> SortFolderBy.Manual
                    R.id.sortDateTaken -> SortFolderBy.DateTaken
                    R.id.sortSize -> SortFolderBy.Size
                    R.id.sortName -> SortFolderBy.Name
                    R.id.sortCount -> SortFolderBy.Count
                    else -> SortFolderBy.DateModify
                }.name
                prefs.orderFolderBy = order.name
            }

            SourceType.Collection -> {
                prefs.sortCollectionBy = when (checked) {
                    R.id.sortManual -> SortCollectionBy.Manual
                    R.id.sortDateTaken -> SortCollectionBy.DateTaken
                    R.id.sortSize -> SortCollectionBy.Size
                    R.id.sortName -> SortCollectionBy.Name
                    R.id.sortCount -> SortCollectionBy.Count
                    else -> SortCollectionBy.DateModify
                }.name
                prefs.orderCollectionBy = order.name
            }
        }
        // Pages hear the broadcast only after every preference above is written, so they read the
        // new values.
        sendBroadcast("sorted")
        dialog.dismiss()
    }
}
