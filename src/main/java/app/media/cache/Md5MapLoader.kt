/*
 * Builds a path-to-MD5 map from every row the MD5 repository's DAO returns. When two rows share a
 * path the later one wins, and no rows give an empty map.
 */
package app.media.cache

import renmero.items.MD5
import kotlinx.coroutines.CoroutineScope

class Md5MapLoader(private val md5Repository: Md5Repository) : suspend (CoroutineScope) -> HashMap<String, String> {

    override suspend fun invoke(scope: CoroutineScope): HashMap<String, String> {
        // loads the MD5 entries from the MD5 cache database
        val entries: Iterable<MD5> = md5Repository.dao.getAll()

        val map = HashMap<String, String>()
        for (entry in entries) {
            map[entry.path] = entry.md5
        }
        return map
    }
}
