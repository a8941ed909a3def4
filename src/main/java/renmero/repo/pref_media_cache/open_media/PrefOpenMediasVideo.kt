/*
 * Specializes PrefOpenMedias for videos by passing the context, the video database provider and
 * the shared history cache unchanged to the parent constructor, adding no behaviour of its own.
 */
package renmero.repo.pref_media_cache.open_media

import android.content.Context

import renmero.repo.pref_media_cache.PrefHistoryMediaCache

import app.media.cache.VideoDatabaseProvider

class PrefOpenMediasVideo(
    context: Context,
    roomOpenMediaCache: VideoDatabaseProvider,
    historyMediaCache: PrefHistoryMediaCache
): PrefOpenMedias(
    context,
    roomOpenMediaCache,
    historyMediaCache
) {
    companion object {
        private var instance: PrefOpenMediasVideo? = null
        /**
         * Returns the held reference as is, so callers must handle a null result.
         */
        fun getInstance(): PrefOpenMediasVideo? {
            return instance
        }
    }
}
