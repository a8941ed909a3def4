/*
 * Runs StateCollector each time the fragment reaches STARTED; repeatOnLifecycle cancels the
 * collection when the fragment drops below STARTED and starts it again on the next start.
 */
package cards

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.coroutine.TaskScope

internal class LifecycleStateCollector(

    private val fragment: MethodSelectionFragment

) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        val state = Lifecycle.State.STARTED
        val collector = StateCollector(fragment)
        fragment.repeatOnLifecycle(state, collector)
    }
}
