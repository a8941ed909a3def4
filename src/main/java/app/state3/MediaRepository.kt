/*
 * Groups the app's media caches and sources into one object and wires a shared update stream and a
 * pending-item list into an ImageData instance built from them.
 */
package app.state3

import app.clusters.MediaCacheManager
import app.media.cache.ImageData
import app.media.cache.Md5Repository
import app.media.cache.TagMediaCache
import app.notify.RecycleBin
import app.transfer.MediaTransferTask
import renmero.repo.pref_media_cache.PrefFavoriteMediaCache
import renmero.repo.pref_media_cache.PrefHiddenCache
import renmero.repo.pref_media_cache.PrefHistoryMediaCache
import com.easy.apps.garbebex.App
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class MediaRepository(
    val context: App,
    val md5MediaCache: Md5Repository,
    val tagsMediaCache: TagMediaCache,
    val prefHiddenCache: PrefHiddenCache,
    val storeMediaSource: MediaCacheManager,
    val mediaFetcher: RecycleBin?,
    val historyMediaCache: PrefHistoryMediaCache,
    val favoriteMediaCache: PrefFavoriteMediaCache,
) {
    val pendingItems = ArrayList<Any>()
    /**
     * The flow replays the last value to new collectors and buffers up to 100 more. When the
     * buffer is full, emit does not suspend and the oldest value is dropped, so a slow collector
     * can miss intermediate updates.
     */
    val updates = MutableSharedFlow<Any>(
        replay = 1,
        extraBufferCapacity = 100,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * Property initializers run in declaration order, so pendingItems and updates must stay
     * declared above this line or they would be passed as null.
     */
    val mediaStream = ImageData(
        context,
        pendingItems,
        updates,
    )
    /**
     * This starts as null, and nothing in this class assigns it.
     */
    var transferTask: MediaTransferTask? = null
}
