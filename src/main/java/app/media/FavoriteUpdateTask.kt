/*
 * Gets media by running SaveLambda on the IO dispatcher, toggles them in the favorite cache
 * according to owner.isFavorite, broadcasts update_favorites and then refreshes the favorite icon
 * for those items.
 */
package app.media

import renmero.items.Media
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.gallery.sendBroadcast

class FavoriteUpdateTask(private val owner: SelectionMenuController) {
    suspend fun run() {
        val medias = withContext(Dispatchers.IO, SaveLambda(null, owner) as suspend CoroutineScope.() -> Any?) as List<Media>
        // True removes the items from the cache; false adds them.
        if (owner.isFavorite) {
            owner.favoriteCache.remove(medias)
        } else {
            owner.favoriteCache.addFav(medias)
        }
        sendBroadcast("update_favorites")
        // A removal also sends deleted_favorites, after update_favorites.
        if (owner.isFavorite) {
            sendBroadcast("deleted_favorites")
        }
        owner.updateFavoriteIcon(medias)
    }
}
