/*
 * Feeds every state that the fragment's view model emits into a StateConsumer made for that
 * fragment.
 */
package cards

import app.coroutine.TaskScope

internal class StateCollector(

    private val viewModelFragment: MethodSelectionFragment

) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        val viewModel = viewModelFragment.viewModel
        val flowHolder = viewModel.state
        val collector = app.dispatch.StateConsumer(7, viewModelFragment)
        flowHolder.collectAll(collector)
    }
}
