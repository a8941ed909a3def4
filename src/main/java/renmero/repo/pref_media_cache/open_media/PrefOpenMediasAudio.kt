/*
 * Audio version of the open-media list, which binds the shared logic to an AudioDatabaseProvider
 * store. Its companion holds a shared instance that only this class can assign.
 */
package renmero.repo.pref_media_cache.open_media

import android.content.Context
import renmero.repo.pref_media_cache.PrefHistoryMediaCache
import app.media.cache.AudioDatabaseProvider

class PrefOpenMediasAudio(
    context: Context,
    roomOpenMediaCache: AudioDatabaseProvider,
    historyMediaCache: PrefHistoryMediaCache,
    ) : PrefOpenMedias(context, roomOpenMediaCache, historyMediaCache) {

    companion object {
        var instance: PrefOpenMediasAudio? = null
            private set
    }

}
