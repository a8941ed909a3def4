/*
 * Sets the owner's state flow to true, applies the update in the given scope, then resets it and
 * reports success.
 */
package app.clusters

import kotlinx.coroutines.CoroutineScope

class ScanStateCoroutine(
    private val owner: HiddenFolderRepo,
    private val onResult: (Boolean) -> Unit,
) {
    suspend fun run(scope: CoroutineScope) {
        val flow = owner.state
        flow.emit(true)
        owner.applyUpdate(scope)
        flow.emit(false)
        onResult(true)
    }
}
