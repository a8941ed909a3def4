/*
 * On each selection count change, cancels the title update launched for the previous change and
 * starts a new one in the fragment's lifecycle scope.
 */
package app.gallery2

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.media.SelectionMenuController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ObserverJobLauncher(private val job: Ref.ObjectRef<Job?>, private val fragment: MediaListFragment, private val selectionViewModel: SelectionMenuController) : Observer<Int> {
    override fun onChanged(selectedCount: Int) {
        // Only the latest selection change may update the title
        job.element?.cancel()
        // The shared ref holds the newest job so the next change can cancel it.
        job.element = fragment.lifecycleScope.launch { UpdateSelectionInfoCoroutine(fragment, selectionViewModel).invoke(this) }
    }
}
