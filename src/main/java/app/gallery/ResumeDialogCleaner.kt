/*
 * Waits until the owner fragment is resumed, then looks through the activity's fragment manager
 * for another DialogFragment that is also resumed. If one is found, it clears the dim-behind flag
 * on the target dialog's window.
 */
package app.gallery

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import kotlinx.coroutines.launch

suspend fun ResumeDialogCleaner(owner: DialogFragment, target: DialogFragment) {
    // withResumed suspends until the lifecycle reaches at least RESUMED and then runs the block
    // once.
    owner.lifecycle.withResumed {
        val fragments = target.requireActivity().supportFragmentManager.fragments

        for (other in fragments) {
            if (other !== target && other is DialogFragment && other.isResumed) {
                // 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND
                target.dialog?.window?.clearFlags(2)
                // One other resumed dialog is enough, so the search stops at the first match.
                break
            }
        }
    }
}

/** Launches ResumeDialogCleaner(fragment, fragment) on the fragment's lifecycle scope. */
fun launchResumeDialogCleaner(fragment: DialogFragment) {
    // The coroutine runs in the fragment's lifecycle scope, so it is cancelled if the fragment is
    // destroyed before it resumes.
    fragment.lifecycleScope.launch { ResumeDialogCleaner(fragment, fragment) }
}
