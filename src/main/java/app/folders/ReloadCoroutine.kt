/*
 * Collects the trash source's data flow into a StateCollector.
 */
package app.folders

import app.dispatch.StateCollector

suspend fun TrashMediaViewModel.reloadCoroutine() {
    trashMediaSource.dataFlow.collect(StateCollector(15, this))
}
