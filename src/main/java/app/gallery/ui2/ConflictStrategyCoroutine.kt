/*
 * Registers a handler for the "conflict_strategy" fragment result, then either shows the conflict
 * dialog or posts the result itself. Either way, a strategy given on that key reaches the same
 * MediaEditor listener. The conflict flag is a Ref filled in by the caller before this runs.
 */
package app.gallery.ui2

import androidx.core.os.bundleOf
import renmero.items.Folder
import renmero.items.Media
import com.easy.apps.garbebex.R
import app.rename.CopyConflictDialogFragment
import app.adapter.MediaEditor
import kotlin.jvm.internal.Ref

class ConflictStrategyCoroutine(
    private val fragment: BaseGalleryActivity,
    private val conflictFlag: Ref.BooleanRef,
    private val folder: Folder,
    private val items: List<Media>,
    private val overwrite: Boolean
) {
    operator fun invoke() {
        // Drops any stale result under this key. A stored result would otherwise be delivered to
        // the new listener as soon as it is registered.
        fragment.supportFragmentManager
            .clearFragmentResult("conflict_strategy")

        // The listener is bound to the activity's lifecycle. It only fires while the activity is
        // at least STARTED and is removed when the activity is destroyed.
        fragment.supportFragmentManager
            .setFragmentResultListener(
                "conflict_strategy",
                fragment,
                // Reads the chosen strategy and starts the copy (overwrite false) or move.
                MediaEditor(fragment, folder, items, overwrite)
            )
        // With a conflict, the choice is left to CopyConflictDialogFragment, which is passed true
        // and the already-exists message.
        if (conflictFlag.element) {
            CopyConflictDialogFragment.showMessage(
                fragment.supportFragmentManager,
                true,
                R.string.one_or_more_files_already_exist
            )
        } else {
            // No conflicts: answer the request directly with the default strategy
            fragment.supportFragmentManager.setFragmentResult(
                "conflict_strategy",
                bundleOf("strategy" to "SaveBoth")
            )
        }
    }
}
