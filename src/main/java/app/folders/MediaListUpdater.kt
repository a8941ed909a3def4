/*
 * Stores a sorted media list on a MediaGrouper and rebuilds its grouped list, skipping both once
 * the given scope is cancelled.
 */
package app.folders

import renmero.items.Media
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class MediaListUpdater(private val owner: MediaGrouper, private val mediaList: List<Media>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (scope.isActive) {
            owner.mediaList = mediaList
            owner.buildGroupedList()
        }
    }
}
