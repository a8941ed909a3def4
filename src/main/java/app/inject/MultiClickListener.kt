/*
 * A single shared click handler whose behaviour is picked by caseId. The three constructor values
 * are cast to different types in each case, so every caller must pass them in the order and types
 * its case expects, or a cast fails. The cases cycle the video repeat mode, show an audio cover
 * full-screen, apply the choices from the sort dialog, delete one media item, and throttle a
 * filter thumbnail click. Only the sort case accepts a null third value, using it just as a flag.
 */
package app.inject

import android.util.Log
import android.view.View
import android.widget.Toast
import app.gallery.broadcast
import app.gallery.delete.DeleteOneMediaDialog
import app.gallery.ui2.BaseGalleryActivity
import app.gallery2.AudioDialogFragment
import app.gallery2.SortDialog
import app.gallery2.SourceType
import android.app.Dialog
import android.widget.ImageView
import com.bumptech.glide.Glide
import app.tasks.TaskRunnable
import renmero.items.Media
import renmero.prefs.PrefSortGroup
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.video.VideoActivity
import com.easy.apps.garbebex.databinding.DialogAudioBinding
import com.easy.apps.garbebex.databinding.DialogSortingBinding
import editor.FilterFragment
import editor.FilterViewsHolder
import kotlin.jvm.internal.Ref

class MultiClickListener(private val first: Any, private val second: Any, private val third: Any?, private val caseId: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when(caseId){
            0 -> {
                // The Ref holds the last toast and is shared across clicks. The previous toast is
                // cancelled before a new one replaces it, so toasts do not stack.
                val  toast = first as Ref.ObjectRef<Toast?>
                val playerViewModel = second as VideoActivity
                val activity = third as VideoActivity
                toast.element?.cancel()
                val pref = playerViewModel.prefPlayer
                // Repeat modes: 0 = off, 1 = repeat one, 2 = repeat all
                pref.repeatModeVideo = when (playerViewModel.prefPlayer.repeatModeVideo) {
                    // Each click advances off → repeat all → repeat one → off and sets a matching
                    // toast. An unknown stored value resets to 0 without creating a new toast.
                    0 -> {
                        toast.element = Toast.makeText(activity, R.string.repeat_all, Toast.LENGTH_SHORT)
                        2
                    }
                    2 -> {
                        toast.element = Toast.makeText(activity, R.string.repeat_one, Toast.LENGTH_SHORT)
                        1
                    }
                    1   -> {
                        toast.element    = Toast.makeText(activity, R.string.repeat_off, Toast.LENGTH_SHORT)
                        0
                    }
                    else                        -> 0
                }
                toast.element?.show()

                // The new mode is stored first and then pushed to the player controller, if there
                // is one, before the activity's refreshRepeatMode runs.
                playerViewModel.playerController?.setRepeatMode(playerViewModel.prefPlayer.repeatModeVideo)
                playerViewModel.refreshRepeatMode()
            }
            1 -> {
                val audioViewModel = first as AudioDialogFragment
                val media = second as Media
                val coverBind = third as DialogAudioBinding
                val context = audioViewModel.requireContext()
                val images = listOf(media.coverUri)
                // Full-screen cover dialog (the bundled image-viewer library copy is not in the
                // tree); the status bar stays shown.
                val imageView = ImageView(context)
                // Glide ties the load to the cover view's lifecycle but draws into a fresh
                // ImageView, which becomes the dialog's only content.
                Glide.with(coverBind.cover).load(images.firstOrNull()).into(imageView)
                if (images.isNotEmpty()) {
                    Dialog(context, android.R.style.Theme_Black_NoTitleBar).apply {
                        setContentView(imageView)
                        // Tapping anywhere on the image closes the dialog.
                        imageView.setOnClickListener { dismiss() }
                        show()
                    }
                } else {
                    Log.w(context.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.")
                }
            }
            2 -> {
                val  dialog = first as SortDialog
                val sortDialog = second as DialogSortingBinding
                when (dialog.sortType) {
                    SourceType.Media -> {
                        // Any checked id not listed here, including -1 when nothing is checked,
                        // falls back to DateModify. The order is Ascending only when that button
                        // is checked.
                        val sortBy = when (sortDialog.sortGroup.checkedRadioButtonId) {
                            R.id.sortName -> PrefSortGroup.SortMediaBy.Name
                            R.id.sortSize -> PrefSortGroup.SortMediaBy.Size
                            R.id.sortPath -> PrefSortGroup.SortMediaBy.Path
                            R.id.sortRandom -> PrefSortGroup.SortMediaBy.Randomly
                            R.id.sortDateTaken -> PrefSortGroup.SortMediaBy.DateTaken
                            else -> PrefSortGroup.SortMediaBy.DateModify
                        }
                        val order = if (sortDialog.orderGroup.checkedRadioButtonId == R.id.orderAscending) PrefSortGroup.Order.Ascending else PrefSortGroup.Order.Descending
                        val uri = dialog.sortSearch
                        // The global media sort is written in every case but one. When a folder
                        // uri is present, per-folder saving is on and the global save box is off,
                        // only the folder entry changes.
                        if (sortDialog.saveSort.isChecked() || uri == null || !sortDialog.saveSortFolder.isChecked()) {
                            dialog.prefSort.sortMediaBy = sortBy.name
                            dialog.prefSort.orderMediaBy = order.name
                        }
                        // When there is a folder uri, its entry is stored if folder saving is
                        // checked and removed otherwise. Unchecking the box therefore drops an
                        // earlier folder-specific sort.
                        if (uri != null) {
                            if (sortDialog.saveSortFolder.isChecked()) {
                                dialog.sortSavingFolders.saveSortingForFolder(uri, sortBy, order)
                            } else {
                                dialog.sortSavingFolders.delete(uri)
                            }
                        }
                    }
                    SourceType.Folders -> {
                        // Folder and collection sorts are stored as plain strings rather than enum
                        // values, with DateModify as the fallback for unlisted ids.
                        dialog.prefSort.sortFolderBy = when (sortDialog.sortGroup.checkedRadioButtonId) {
                            R.id.sortName -> "Name"
                            R.id.sortSize -> "Size"
                            R.id.sortCount -> "Count"
                            R.id.sortManual -> "Manual"
                            R.id.sortDateTaken -> "DateTaken"
                            else -> "DateModify"
                        }
                        dialog.prefSort.orderFolderBy = if (sortDialog.orderGroup.checkedRadioButtonId == R.id.orderAscending) PrefSortGroup.Order.Ascending.name else PrefSortGroup.Order.Descending.name
                    }
                    SourceType.Collection -> {
                        dialog.prefSort.sortCollectionBy = when (sortDialog.sortGroup.checkedRadioButtonId) {
                            R.id.sortName -> "Name"
                            R.id.sortSize -> "Size"
                            R.id.sortCount -> "Count"
                            R.id.sortManual -> "Manual"
                            R.id.sortDateTaken -> "DateTaken"
                            else -> "DateModify"
                        }
                        dialog.prefSort.orderCollectionBy = if (sortDialog.orderGroup.checkedRadioButtonId == R.id.orderAscending) PrefSortGroup.Order.Ascending.name else PrefSortGroup.Order.Descending.name
                    }
                }

                // The saveSort flag is updated when no third value was given, or whenever the box
                // is checked. With a third value and the box unchecked, the stored flag is left
                // unchanged.
                if (third == null || sortDialog.saveSort.isChecked()) {
                    dialog.prefSort.saveSort = sortDialog.saveSort.isChecked()
                }
                // Preferences are written before the broadcast, so receivers of "sorted" read the
                // new values, and only then does the dialog close.
                broadcast("sorted")
                dialog.dismiss()
            }
            // Delete case: the third value is the media item and the second is the gallery
            // activity passed to deleteMedia.
            3 -> {
                (first as DeleteOneMediaDialog).deleteMedia(third as Media, second as BaseGalleryActivity, false)
            }
            else -> {
                // The click is not run at once. It is wrapped in a TaskRunnable with case 6 and
                // handed to the fragment's thumbnail debouncer, which throttles repeated taps.
                val filterFragment = first as FilterFragment
                val holder = second as FilterViewsHolder
                val click = third as Function0<*>
                filterFragment.thumbnailDebouncer.runThrottled(TaskRunnable(filterFragment, holder, click, 6))
            }
        }
    }
}
