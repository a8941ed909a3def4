/*
 * A two-mode function object for hiding or unhiding a folder, where the order of constructor
 * arguments picks the mode. Mode 0 takes a Boolean and, when it is true, shows a progress dialog,
 * handing it a new instance in mode 1. Mode 1 takes that dialog and reads the Folder from the
 * session's data. It either reports failure at once through a FileOperationCallback or launches
 * NoMediaCreator with that callback.
 */
package app.transfer

import analytics.CodecSession
import app.fileops.FileOperationCallback
import app.fileops.NoMediaCreator
import app.gallery.ui2.BaseGalleryActivity
import app.util3.AndroidUtils
import renmero.items.Folder
import renmero.simplemobiles.HideFileException
import androidx.lifecycle.lifecycleScope
import dialogs.ProgressDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HideFolderLambda : (Any?) -> Unit {

    /**
     * Set only by the constructors: 1 when the session is passed first, 0 when the activity is
     * passed first; invoke switches on it.
     */
    private val branch: Int
    private val owner: CodecSession
    private val repository: BaseGalleryActivity


    constructor(b: CodecSession, c: BaseGalleryActivity) {
        branch = 1
        owner = b
        repository = c
    }

    constructor(b: BaseGalleryActivity, c: CodecSession) {
        branch = 0
        repository = b
        owner = c
    }

    override fun invoke(_object: Any?) {
        when (branch) {
            0 -> {
                val isHide = _object as Boolean
                val hostActivity = repository
                if (isHide) {
                    // The argument order here builds the mode-1 instance; when isHide is false no
                    // dialog is shown and nothing else happens.
                    ProgressDialogFragment.show(hostActivity, HideFolderLambda(owner, hostActivity))
                }
            }
            else -> {
                // In mode 1 the argument must be a ProgressDialogFragment, or this cast throws.
                val progressDialogFragment = _object as ProgressDialogFragment
                val hostActivity = repository
                val hFolder = owner.data as Folder
                val isHidden = hFolder.isHidden
                // The operation is the inverse of the current state, so a hidden folder is
                // unhidden and a visible one is hidden.
                val shouldHide = !isHidden
                val folderPath = hFolder.path
                
                val hideFolderCallback = FileOperationCallback(progressDialogFragment, hostActivity, owner, shouldHide)
                // When the folder is recorded as visible but a fresh Folder for the same path
                // reports hidden, the exception is recorded and the callback gets false without
                // any file work.
                if (!isHidden && Folder(folderPath).isHidden) {
                    val hideFolderException = HideFileException("Folder already hidden. Activity:1128")
                    AndroidUtils.getCrashlytics().recordException(hideFolderException)
                    hideFolderCallback.invoke(false)
                } else {
                    val hideFolderCoroutine = NoMediaCreator(shouldHide, hideFolderCallback, folderPath, hostActivity)
                    // The work runs on Dispatchers.IO inside the activity's lifecycleScope, so it
                    // is cancelled when that scope ends.
                    hostActivity.lifecycleScope.launch(Dispatchers.IO, block = hideFolderCoroutine)
                }
            }
        }
    }
}
