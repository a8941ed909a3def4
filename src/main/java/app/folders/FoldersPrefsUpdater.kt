/*
 * Reapplies the type preferences to the repository on each emission of the media source's visible
 * flow, suspending while that flow is collected.
 */
package app.folders

import renmero.prefs.PrefTypes
import kotlinx.coroutines.flow.collect

class FoldersPrefsUpdater(
    private val foldersOrganizer: FoldersRepository,
    private val prefTypes: PrefTypes,
){
    suspend fun run() {
        foldersOrganizer.storeMediaSource.visibleFlow.collect {
            foldersOrganizer.applyPrefTypes(prefTypes)
        }
    }
}
