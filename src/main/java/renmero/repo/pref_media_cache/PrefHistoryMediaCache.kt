/*
 * Keeps a most-recent-first history of media in the preference-backed media cache stored under the
 * "history_medias" key. Each change loads the wrapper from PrefMediaCache, edits its mediaList in
 * place and writes the whole wrapper back. Adding is serialized by a mutex and capped at 1000
 * entries. Reads skip entries whose file no longer exists. The companion exposes the last instance
 * constructed.
 */
package renmero.repo.pref_media_cache

import android.content.Context
import app.gallery.withNewPath
import renmero.items.Folder
import renmero.items.Media
import java.io.File
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PrefHistoryMediaCache(context: Context) : PrefMediaCache(
    context, "history_medias"
) {
    init {
        instance = this
    }

    /**
     * Guards addHistory only; clearAll and moveMedias write without taking it.
     */
    private val mutex = Mutex()

    suspend fun addHistory(media: Media) {
        mutex.withLock {
            val mediaWrapper = getMediaWrapper()
            mediaWrapper.apply {
                mediaList.run {
                    // The path match ignores case, so "/A/x.jpg" and "/a/x.jpg" count as the same
                    // item and only the newest is kept.
                    removeIf {
                        it.path.equals(media.path, ignoreCase = true)
                    }
                    add(0, media)

                    // Example: with 1000 stored entries and a new path, the add makes 1001, and
                    // the oldest entry at the end is dropped, back to 1000.
                    if (size > 1000 && isNotEmpty()) {
                        this.removeAt(lastIndex)
                    }
                }
            }

            setMediaWrapper(mediaWrapper)
        }
    }

    fun clearAll() {
        setMediaWrapper(MediaWrapper())
    }

    override suspend fun getMedias(excludeTypes: Collection<Media.Type>): List<Media> {
        return super.getMedias(excludeTypes).filter {
            // Filtering applies only to the returned list; entries for missing files stay stored.
            File(it.path).exists()
        }
    }

    fun moveMedias(folder: Folder, movedMediaList: List<Media>) {
        val mediaWrapper = getMediaWrapper()
        mediaWrapper.apply {


            mediaList.run {
                var changed = false
                movedMediaList.forEach {
                    // Only items found by equality are moved; each goes to the front, so the last
                    // item in movedMediaList ends up first.
                    if (remove(it)) {
                        changed = true
                        add(0, it.withNewPath("${folder.path}/${it.name}"))
                    }
                }
                // Nothing is written when no moved item was found in the history.
                if (changed) {
                    setMediaWrapper(mediaWrapper)
                }

            }

        }
    }


    companion object {
        var instance: PrefHistoryMediaCache? = null
            /**
             * Only the init block assigns it; other code can read it but not set it.
             */
            private set
    }
}
