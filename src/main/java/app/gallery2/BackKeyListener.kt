/*
 * Handles the back key for two hosts chosen by kind: with 0 the target is a FolderSelectionDialog,
 * where back first clears a non-blank search and otherwise dismisses the dialog; any other kind
 * treats the target as a CropImageActivity, which gets a cancel result and finishes. Only the
 * key-up of back acts, so one press runs once.
 */
package app.gallery2

import android.content.DialogInterface
import android.view.KeyEvent
import com.canhub.cropper.CropImageActivity
import com.easy.apps.garbebex.databinding.DialogFolderIncludeExcludeBinding

class BackKeyListener(private val kind: Int, private val target: Any) :
    DialogInterface.OnKeyListener {

    override fun onKey(di: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return when (kind) {
            0 -> { // FolderSelectionDialog
                val dialog = target as FolderSelectionDialog
                if (keyCode == KeyEvent.KEYCODE_BACK &&
                    event.action == KeyEvent.ACTION_UP
                ) {
                    dialog.binding?.let { bind ->
                        // A non-blank search is cleared first; otherwise the dialog closes.
                        if (dialog.searchQuery.isNotBlank()) {
                            (bind as DialogFolderIncludeExcludeBinding).searchEditText.setText("")
                        } else {
                            dialog.dismiss()
                        }
                    }
                    // Back key-up is consumed even when the binding is null and nothing happens.
                    true
                } else {
                    false
                }
            }
            else -> { // CropImageActivity
                val activity = target as CropImageActivity
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    activity.setResultCancel()
                    activity.finish()
                }
                // The crop branch returns true for every key event, not only for back.
                true
            }
        }
    }
}
