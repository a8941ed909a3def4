/*
 * Fragment result callback whose index picks a handler. Indexes 0 and 1 pass the last opened audio
 * to one of two activity operations, with onMediaDeleted as the callback. Any other index applies
 * a file-conflict choice in a SaveMediaDialog, using the payload as the target name.
 */
package app.gallery2

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.transfer.ConflictPolicy
import app.gallery.ui2.BaseGalleryActivity
import app.rename.SaveMediaDialog
import app.gallery.hideKeyboard
import app.gallery.listChildFiles
import app.gallery.uniqueFileName
import java.io.File

class ResultListener(val owner: Fragment, val payload: Any?, val index: Int) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (index) {
            0 -> with(owner as AudioDialogFragment) {
                val activity = payload as BaseGalleryActivity
                prefOpenMediasAudio.last?.let { audio ->
                    activity.runMediaOperation(audio, this::onMediaDeleted)
                }
            }
            1 -> with(owner as AudioDialogFragment){
                val activity = payload as BaseGalleryActivity
                prefOpenMediasAudio.last?.let { audio ->
                    activity.processSingleMedia(audio, this::onMediaDeleted)
                }
            }
            else -> with(owner as SaveMediaDialog) {
                val targetName = payload as String
                // Restores full opacity on the dialog window before acting on the choice.
                dialog?.window?.decorView?.alpha = 1f
                bundle.getString("strategy")?.let { strategy ->
                    when (ConflictPolicy.valueOf(strategy)) {
                        ConflictPolicy.SaveBoth -> {
                            // Collects the absolute paths in the target folder so uniqueFileName
                            // can pick a name outside that set.
                            val existingNames = File(targetFolder).listChildFiles().toList().map { it.absolutePath }
                            saveMedia(uniqueFileName(targetName, existingNames.toMutableSet()))
                        }
                        ConflictPolicy.Overwrite -> { binding.nameEditText.hideKeyboard(); saveMedia(targetName) }
                        ConflictPolicy.Skip -> {}
                    }
                }
            }
        }
    }
}
