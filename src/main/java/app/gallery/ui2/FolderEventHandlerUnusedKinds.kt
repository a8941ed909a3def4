package app.gallery.ui2

import com.easy.apps.garbebex.activity.FolderActivity
import viewmodel.ViewModelTask

/**
 * Kind 3 of the original app.gallery.ui2.FolderEventHandler, kept out of the build: no caller
 * constructs it, and its PageFragment.setMode / post and viewmodel.ViewModelTask have no form in
 * the tree. The other kinds live on in FolderEventHandler.kt.
 */
class FolderEventHandlerUnusedKinds(
    private val activity: FolderActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(data: Any?) {
        when (kind) {
            // Only a false result resets the mode and posts the task. A true result does nothing.
            3 -> if (!(data as Boolean)) {
                activity.viewModel.setMode(0)
                val viewModel = activity.viewModel
                viewModel.post(ViewModelTask(viewModel, 1))
            }
        }
    }
}
