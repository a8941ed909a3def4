/*
 * Base class that stores a list of Media as JSON under a preference key chosen by each subclass.
 * setMedias launches the write on Dispatchers.IO in a shared scope and keeps it as loadJob.
 * getMedias suspends until that job completes before reading the list. Every write goes through
 * setMediaWrapper, which calls the onMediaWrapSet hook after storing.
 */
package renmero.repo.pref_media_cache

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import androidx.preference.PreferenceManager
import app.gallery.GsonProvider
import renmero.prefs.createStringPreference
import app.gallery.LifecycleScopes.lifecycleScope
import renmero.items.Media
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class PrefMediaCache(context: Context, mediaKey: String) {
    class MediaWrapper(list: Collection<Media> = listOf()) {
        var mediaList: MutableList<Media> = list.toMutableList()
    }

    val scope: CoroutineScope = lifecycleScope

    // Starts as a finished job; setMedias replaces it with the pending write
    var loadJob: Job = scope.launch { }
    val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private var media by pref.createStringPreference(
        key = mediaKey,
        defaultValue = ""
    )

    /** Property form of getMediaWrapper/setMediaWrapper. */
    var mediaWrapper: MediaWrapper
        @JvmName("readMediaWrapper") get() = getMediaWrapper()
        @JvmName("writeMediaWrapper") set(value) = setMediaWrapper(value)

    /**
     * Parses on every call. A null result or an exception gives an empty wrapper, which is also
     * written back.
     */
    fun getMediaWrapper(): MediaWrapper = try {
        val gson = GsonProvider.gson
        gson.fromJson(media, MediaWrapper::class.java) ?: MediaWrapper().apply {
            media = gson.toJson(this)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        MediaWrapper().apply { media = GsonProvider.gson.toJson(this) }
    }

    // Waits for the current load job before reading the stored list
    open suspend fun getMedias(typeList: Collection<Media.Type> = listOf()): List<Media> =
        suspendCancellableCoroutine { cont ->
            loadJob.invokeOnCompletion {
                // A non-null cause means the job was cancelled or failed; it is printed and the
                // read goes ahead anyway.
                it?.printStackTrace()
                cont.resume(
                    if (typeList.isNotEmpty()) {
                        // Example: with typeList [IMAGE], only items whose type is IMAGE are kept.
                        // An empty typeList returns the whole list.
                        val mutableListOf = mutableListOf<Media>()
                        getMediaWrapper().mediaList.forEach {
                            if (typeList.contains(it.type)) mutableListOf.add(it)
                        }
                        mutableListOf
                    } else getMediaWrapper().mediaList
                )
            }
        }

    fun remove(media: Media) = remove(listOf(media))


    /**
     * Runs on the caller's thread without waiting for loadJob. Items not in the list are ignored,
     * and onMediaWrapSet still fires.
     */
    fun remove(media: List<Media>) {
        getMediaWrapper().apply {
            mediaList.removeAll(media)
        }.let(::setMediaWrapper)
    }

    /**
     * The hook runs after the JSON is stored, with the same wrapper instance.
     */
    fun setMediaWrapper(value: MediaWrapper) {
        media = GsonProvider.gson.toJson(value)
        onMediaWrapSet(value)
    }

    open fun onMediaWrapSet(mediaWrapper: MediaWrapper) {}
    open fun setMedias(mediaList: Collection<Media>) {
        // The previous write is cancelled before the new one is launched. getMedias calls made
        // after this wait on the new job.
        loadJob.cancel()
        loadJob = scope.launch(Dispatchers.IO) { setMediaWrapper(MediaWrapper(mediaList)) }
    }
}
