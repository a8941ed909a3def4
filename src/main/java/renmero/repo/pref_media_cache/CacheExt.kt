package renmero.repo.pref_media_cache

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import renmero.items.Media
import java.io.File

/** Runs [block] on the IO dispatcher. */
suspend fun <T> inIo(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

fun Context.defaultPreferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)

/** Predicate for list removal: the same MediaStore id as this item. */
fun Media.matchId(other: Media): Boolean = mediaId == other.mediaId

/** Predicate for list removal: the same path as this item, or (no item) a file that is gone. */
fun Media?.matchFile(other: Media): Boolean =
    if (this == null) !File(other.path).exists() else path == other.path
