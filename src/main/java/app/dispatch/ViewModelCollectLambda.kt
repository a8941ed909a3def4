/*
 * Collects the owner's view-model state flow into a type-0 StateCollector, suspending until
 * cancelled.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.viewModelCollectLambda(owner:PaymentFragment){
    owner.viewModel.stateFlow.collect(StateCollector(0,owner))
}
