/*
 * Fills the history cluster in the model's folders with cached history media and refreshes items.
 * It does nothing without a Cluster.History.
 */
package app.folders

import renmero.items.Cluster
import renmero.items.GroupItem

class HistoryGroupLoader(private val model: ClustersModel) {
    suspend fun run() {
        val historyGroup = model.folders
            .firstOrNull { it is Cluster.History } as? Cluster.History ?: return
        val history = model.prefHistoryMediaCache.getMedias()
        historyGroup.groupData = GroupItem.GroupData(history)
        model.refreshItems()
    }
}
