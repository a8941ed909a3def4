package app.clusters

import renmero.items.Media

class HiddenMediaCollector(private val owner: HiddenFolderRepo) {

    suspend fun collect() {
        val images = ArrayList<Media>()
        val videos = ArrayList<Media>()
        val audios = ArrayList<Media>()
        owner.cache.getMedias().forEach { media ->
            when (media.type) {
                Media.Type.IMAGE -> images.add(media)
                Media.Type.VIDEO -> videos.add(media)
                Media.Type.AUDIO -> audios.add(media)
            }
        }
        // Media is split by type and passed to updateFolders before the FolderStore refresh is
        // requested.
        owner.updateFolders(images, videos, audios)
        FolderStore.requestRefresh(owner)
    }
}
