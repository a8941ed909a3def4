/*
 * Suspends while forwarding the view model's emitted states to a view-bound collector.
 */
package app.welritec.widget

import app.dispatch.StateCollector

class WidgetStateCollector(
	private val viewModel: WidgetViewModel,
	private val view: SelectableWidgetView,
) {

	suspend fun collect() {
		viewModel.stateFlow.collect(StateCollector(5, view))
	}
}
