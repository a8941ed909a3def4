/*
 * Routes activity results, fragment results and bottom-navigation selections from one listener
 * object to the component held in target, with kind choosing the branch and so the cast. Activity
 * results either hand picked uris to a picker, or parse a Folder from the returned intent and pass
 * it on, in one branch together with cached media. A navigation selection maps a menu item to a
 * view pager page. Fragment results either start an audio media selection or update a dialog's
 * folder include and exclude settings. A kind that does not match the target's type makes the cast
 * throw ClassCastException.
 */
package app.adapter

import android.view.MenuItem
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.coroutine.CoroutineLauncher
import app.gallery.picker.ActivityResultHolder
import app.gallery.picker.MediaTransferLauncher
import app.gallery.picker.PickerLauncher
import app.gallery.picker.extractPickedUris
import renmero.items.Folder
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogAppearanceBinding
import com.google.android.material.navigation.NavigationBarView
import app.gallery2.AudioDialogFragment
import app.gallery2.FolderSelectionDialog
import app.gallery2.MediaSelectSuspend
import kotlinx.coroutines.launch

/**
 * One callback object shared by many unrelated listeners; [kind] selects which behaviour
 * runs in the methods that serve more than one of them.
 * The roles that served library internals, and kinds no caller constructs, are in
 * DispatchAdapterLibraryKinds.kt (out of the build).
 */
class DispatchAdapter(
    val kind: Int,
    val target: Any?,
) : ActivityResultCallback<ActivityResult>, FragmentResultListener, NavigationBarView.OnItemSelectedListener {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            26 -> {
                val picker = target as PickerLauncher
                // The picked uris (an empty list when cancelled) reach the picker asynchronously.
                picker.host.lifecycleScope.launch { extractPickedUris(result, picker) }
            }

            27 -> {
                val holder = target as ActivityResultHolder
                // -1 is Activity.RESULT_OK, so cancelled or failed results are ignored, as is data
                // that Folder.fromJson turns into null.
                if (result.resultCode == -1) {
                    val folder = Folder.fromJson(result.data)
                    if (folder != null) {
                        holder.callback.invoke(folder)
                    }
                }
            }

            else -> {
                val launcher = target as MediaTransferLauncher
                if (result.resultCode == -1) {
                    val folder = Folder.fromJson(result.data)
                    if (folder != null) {
                        // The cached media list is read inside a coroutine on the activity's
                        // lifecycle scope, so the callback does not run once that scope is
                        // cancelled with the destroyed activity.
                        launcher.activity.lifecycleScope.launch {
                            launcher.callback(folder, launcher.activity.prefCopyMoveMediaCache.getMedias())
                        }
                    }
                }
            }
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val b = target as DialogAppearanceBinding
        // folders selects page 1, clusters page 2, and any other item id falls back to page 0.
        val position = when (item.itemId) {
            R.id.folders -> 1
            R.id.clusters -> 2
            else -> 0
        }
        // Passing false switches pages without smooth scrolling, and returning true marks the
        // tapped item as selected.
        b.viewPager.setCurrentItem(position, false)
        return true
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // kind decides how target is cast, exactly as in onActivityResult().
        when (kind) {
            17 -> {
                val dialog = target as AudioDialogFragment
                // Nothing happens when the bundle has no "path" or when no last audio entry is
                // stored.
                result.getString("path")?.let { path ->
                    val last = dialog.prefOpenMediasAudio.last
                    if (last != null) {
                        CoroutineLauncher.launch(
                            dialog.lifecycleScope,
                            null,
                            null,
                            MediaSelectSuspend(dialog, last, path, result, null),
                            3,
                        )
                    }
                }
            }

            else -> {
                val dialog = target as FolderSelectionDialog
                // Each missing key keeps the dialog's current value: a bundle holding only
                // "visible_paths" changes just selectedFoldersInclude.
                dialog.nestedFoldersInclude = result.getBoolean("nested_visible", dialog.nestedFoldersInclude)
                dialog.nestedFoldersExclude = result.getBoolean("nested_invisible", dialog.nestedFoldersExclude)
                val visible = result.getStringArrayList("visible_paths")
                // toList() copies the bundle's list, so later changes to that ArrayList do not
                // reach the dialog.
                dialog.selectedFoldersInclude =
                    if (visible != null) visible.toList() else dialog.selectedFoldersInclude
                val strings = result.getStringArrayList("invisible_paths")
                dialog.selectedFoldersExclude =
                    if (strings != null) strings.toList() else dialog.selectedFoldersExclude
            }
        }
    }
}
