/*
 * Wraps one of several small operations over media paths in a single function object, chosen by
 * kind and applied to a captured key string. Some kinds are in-memory checks on Media, String,
 * Pair or NodeView values. Others run a prepared statement on a SQLiteConnection, binding key as
 * the only parameter and closing the statement in finally. The caller must pass an argument of the
 * runtime type that kind expects.
 */
package renmero.repo.pref_media_cache

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.media.cache.MediaCacheDao
import app.tree.NodeView
import renmero.items.DateTakenData
import renmero.items.MD5
import renmero.items.Media
import java.util.Locale

// kind selects which query or check is run against the captured key.
class CacheQueryFunction(
    val key: String,
    val kind: Int,
) : (Any) -> Any? {

    /**
     * Builds the kind 6 prefix listing for key; the mediaCacheDao argument is not stored or used.
     */
    constructor(mediaCacheDao: MediaCacheDao, key: String) : this(key, 6)

    /**
     * The runtime type obj must have depends on kind: Media for 0 and 9, String for 1 and the
     * default, Pair for 2, SQLiteConnection for 3 to 7, NodeView for 8. Any other type throws
     * ClassCastException.
     */
    override fun invoke(obj: Any): Any? {
        when (kind) {
            0 -> {
                val path = key
                val item = obj as Media
                // Returns whatever PrefHiddenCache.isInFolder2 returns for the key and item.
                return PrefHiddenCache.isInFolder2(path, item)
            }
            1 -> {
                val value = obj as String
                // Locale.ROOT keeps lowercasing independent of the device locale, so rules such as
                // the Turkish dotted and dotless i cannot change the result.
                val locale = Locale.ROOT
                val valueLowCase = value.lowercase(locale)
                val keyLowCase = key.lowercase(locale)
                return valueLowCase == keyLowCase
            }
            2 -> {
                val pair = obj as Pair<*, *>
                val first = pair.first
                // Uses equals on the first element only, so a Pair whose first element is not a
                // String equal to key does not match.
                return first == key
            }
            3 -> {
                val mediaCacheDao = obj as SQLiteConnection
                val stat = mediaCacheDao.prepare("select * from MD5 where path = ?")

                try {
                    if (key == null) {
                        stat.bindNull(1)
                    } else {
                        stat.bindText(1, key)
                    }
                    // getColumnIndexOrThrow throws if the result set lacks the column, so a schema
                    // change fails here rather than returning wrong data.
                    val index_md5_path = getColumnIndexOrThrow(stat, "path")
                    val index_md5_md5 = getColumnIndexOrThrow(stat, "md5")
                    // Only the first matching row is read, and null is returned when no row
                    // matches.
                    if (stat.step()) {
                        val md5 = MD5(
                            stat.getText(index_md5_path),
                            stat.getText(index_md5_md5)
                        )
                        return md5
                    }
                    return null
                } finally {
                    stat.close()
                }
            }
            4 -> {
                val mediaCacheDao = obj as SQLiteConnection
                val stat = mediaCacheDao.prepare("delete from DateTakenData where path = ?")
                try {
                    if (key == null) {
                        stat.bindNull(1)
                    } else {
                        stat.bindText(1, key)
                    }
                    // Stepping once runs the delete, which removes every row whose path equals
                    // key; the result is Unit.
                    stat.step()
                } finally {
                    stat.close()
                }
                return Unit
            }
            5 -> {
                val mediaCacheDao = obj as SQLiteConnection
                // LIMIT 1 stops at one row, so null means no DateTakenData row exists for the
                // path.
                val stat = mediaCacheDao.prepare("select * from DateTakenData where path = ? LIMIT 1")
                try {
                    if (key == null) {
                        stat.bindNull(1)
                    } else {
                        stat.bindText(1, key)
                    }
                    val index_dateTakenData_path = getColumnIndexOrThrow(stat, "path")
                    val index_dateTakenData_dateTaken = getColumnIndexOrThrow(stat, "dateTaken")
                    if (stat.step()) {
                        val dateTakenData = DateTakenData(
                            stat.getText(index_dateTakenData_path),
                            stat.getLong(index_dateTakenData_dateTaken)
                        )
                        return dateTakenData
                    }
                    return null
                } finally {
                    stat.close()
                }
            }
            6 -> {
                val mediaCacheDao = obj as SQLiteConnection
                // ?1 appears twice but is bound once, and the query selects rows whose path starts
                // with key. For example, key "/a/b" (length 4) matches "/a/b/c.jpg" and also
                // "/a/bc.jpg", because no separator is checked.
                val stat = mediaCacheDao.prepare("select * from Media where substr(path, 1, length(?1)) = ?1")
                try {
                    if (key == null) {
                        stat.bindNull(1)
                    } else {
                        stat.bindText(1, key)
                    }
                    val index_media_mediaId = getColumnIndexOrThrow(stat, "mediaId")
                    val index_media_path = getColumnIndexOrThrow(stat, "path")
                    val index_media_dateTaken = getColumnIndexOrThrow(stat, "dateTaken")
                    val index_media_dateModify = getColumnIndexOrThrow(stat, "dateModify")
                    val index_media_size = getColumnIndexOrThrow(stat, "size")
                    val index_media_duration = getColumnIndexOrThrow(stat, "duration")
                    val index_media_type = getColumnIndexOrThrow(stat, "type")
                    val index_media_albumCoverUri = getColumnIndexOrThrow(stat, "albumCoverUri")
                    val index_media_currentPositionMls = getColumnIndexOrThrow(stat, "currentPositionMls")
                    val index_media_isTrash = getColumnIndexOrThrow(stat, "isTrash")
                    val index__width = getColumnIndexOrThrow(stat, "_width")
                    val index__height = getColumnIndexOrThrow(stat, "_height")
                    // Stays empty when no row matches, so callers get an empty list rather than
                    // null.
                    val result = ArrayList<Media>()
                    while (stat.step()) {
                        // A NULL albumCoverUri becomes null, any nonzero isTrash becomes true, and
                        // the long width and height are narrowed with toInt.
                        val media = Media(
                            stat.getLong(index_media_mediaId),
                            stat.getText(index_media_path),
                            stat.getLong(index_media_dateTaken),
                            stat.getLong(index_media_dateModify),
                            stat.getLong(index_media_size),
                            stat.getLong(index_media_duration),
                            MediaCacheDao.stringToType(stat.getText(index_media_type)),
                            if (stat.isNull(index_media_albumCoverUri)) null else stat.getText(index_media_albumCoverUri),
                            stat.getLong(index_media_currentPositionMls),
                            stat.getLong(index_media_isTrash).toInt() != 0,
                            stat.getLong(index__width).toInt(),
                            stat.getLong(index__height).toInt(),
                        )
                        result.add(media)
                    }
                    return result
                } finally {
                    stat.close()
                }
            }
            7 -> {
                val mediaCacheDao = obj as SQLiteConnection
                // Removes every TagMediaData row for exactly this path and returns Unit.
                val stat = mediaCacheDao.prepare("delete from TagMediaData where path = ?")
                try {
                    if (key == null) {
                        stat.bindNull(1)
                    } else {
                        stat.bindText(1, key)
                    }
                    stat.step()
                } finally {
                    stat.close()
                }
                return Unit
            }
            8 -> {
                val node = obj as NodeView
                val found = node.parentNodeIds.contains(key)
                // Boxed through valueOf to satisfy the Any? return type; the match needs an exact
                // ID in parentNodeIds.
                return java.lang.Boolean.valueOf(found)
            }
            9 -> {
                val folderFilter = key
                val item = obj as Media
                // Exact, case-sensitive comparison, unlike the ignoreCase path checks elsewhere.
                val same = item.folderPath == folderFilter
                return java.lang.Boolean.valueOf(same)
            }
            else -> {
                val value = obj as String
                // For a blank value, the longer of value and key is returned, with value winning a
                // tie. With value "  " and key "abc", the result is "abc". A non-blank value is
                // appended to key, so value "x" with key "ab" gives "abx".
                return if (value.isBlank()) {
                    if (value.length >= key.length) {
                        value
                    } else {
                        key
                    }
                } else {
                    val joined = key + value
                    joined
                }
            }
        }
    }
}
