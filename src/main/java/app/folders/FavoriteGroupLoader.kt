/*
 * Fills the favorites cluster in the model's folders with cached favorite media and refreshes
 * items. It does nothing if no Cluster.Fav is present.
 */
package app.folders

import renmero.items.Cluster
import renmero.items.GroupItem

class FavoriteGroupLoader(private val model: ClustersModel) {
    suspend fun run() {
        val favoriteGroup = model.folders
            .firstOrNull { it is Cluster.Fav } as? Cluster.Fav ?: return
        val favorites = model.prefFavoriteMediaCache.getMedias()
        favoriteGroup.groupData = GroupItem.GroupData(favorites)
        model.refreshItems()
    }
}
