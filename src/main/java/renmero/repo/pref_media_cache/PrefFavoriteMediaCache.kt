/*
 * Keeps favourite media in the PrefMediaCache list stored under "favorites_medias" and mirrors
 * their paths in currentList for fast isFav lookups. onMediaWrapSet rebuilds that set. init first
 * runs it on the IO dispatcher as loadJob, so isFav returns false for every media until that load
 * completes.
 */
package renmero.repo.pref_media_cache

import android.content.Context

import app.gallery.withNewPath

import renmero.items.Folder
import renmero.items.Media

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrefFavoriteMediaCache(context: Context) : PrefMediaCache(context, "favorites_medias") {


    companion object {
        var instance: PrefFavoriteMediaCache? = null
            private set
    }

    var currentList = hashSetOf<String>()

    init {
        instance = this

        loadJob = scope.launch(Dispatchers.IO) {
            onMediaWrapSet(mediaWrapper)
        }

    }

    fun addFav(media: List<Media>) {
        val folderWrapper = mediaWrapper
        val mediaArray = folderWrapper.mediaList
        // Removing before inserting at index 0 moves media that are already favourites to the
        // front instead of adding a second entry.
        mediaArray.removeAll(media)
        mediaArray.addAll(0, media)
        mediaWrapper = folderWrapper
    }

    fun addFav(media: Media) {
        addFav(listOf(media))
    }

    fun isFav(media: Media): Boolean {
        return currentList.contains(media.path)
    }

    fun moveMedias(folder: Folder, movedMediaList: List<Media>) {
        val folderWrapper = mediaWrapper
        val mediaArray = folderWrapper.mediaList
        var found = false
        // Only media already in the list are replaced, each by a copy at folder.path + "/" + name
        // placed at the front. Nothing is saved if none matched.
        movedMediaList.forEach { media ->
            if (mediaArray.remove(media)) {
                found = true
                mediaArray.add(0, media.withNewPath(folder.path + "/" + media.name))

            }
        }
        if (found) {

            mediaWrapper = folderWrapper
        }
    }

    override fun onMediaWrapSet(mediaWrapper: MediaWrapper) {
        currentList =
            mediaWrapper.mediaList.mapTo(HashSet()) { it.path }
    }

}
