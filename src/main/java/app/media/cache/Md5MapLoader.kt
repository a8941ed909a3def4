package app.media.cache

import renmero.items.MD5
import renmero.repo.room.MediaCacheMD5DB_Impl
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Suspend function object that loads the cached MD5 rows and returns them as a map from path to
 * MD5.
 */
class Md5MapLoader(private val md5Repository: Md5Repository) : suspend (CoroutineScope) -> HashMap<String, String> {

    override suspend fun invoke(scope: CoroutineScope): HashMap<String, String> {
        val app: GarbeBexApp = md5Repository.app

        // loads the MD5 entries from the media cache database
        val entries = suspendCoroutineUninterceptedOrReturn<Iterable<MD5>> { continuation ->
            androidx.appcompat.app.a_2.A(continuation, aq.v_2(11), app.mediaCacheDb as MediaCacheMD5DB_Impl, true, false)
        }

        val map = HashMap<String, String>()
        // Rows with the same path overwrite each other, so the last row wins; no rows gives an
        // empty map.
        for (entry in entries) {
            map[entry.path] = entry.md5
        }
        return map
    }
}
