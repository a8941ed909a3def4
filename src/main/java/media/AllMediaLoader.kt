/*
 * Fills combinedList by starting queries as async children of the receiver scope so they run
 * concurrently, then appending their results in a fixed order. On Android 10 or later queryAll is
 * given the folder path; on older versions it is called with an empty path and its rows are kept
 * only when their folderPath equals the requested one.
 */
package media

import app.fileops.DeviceUtils
import renmero.items.Media
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Loads the media of the requested types in parallel and adds them to [combinedList]
 */
internal suspend fun CoroutineScope.loadAllMedia(
    mediaType: HashSet<Media.Type>,
    combinedList: ArrayList<Media>,
    queryDataSource: MediaQuerySource,
    folderPath: String
) {
    // An empty type set means every kind: all three queries run, and their results are not checked
    // for duplicates.
    if (mediaType.isEmpty()) {
        // AllMedia - 并行加载所有媒体类型
        val allMediaDeferred = async {
            if (DeviceUtils.isAndroid10OrLater()) {
                queryDataSource.queryAll(folderPath)
            } else {
                queryDataSource.queryAll("").filter {
                    it.folderPath == folderPath
                }
            }
        }

        val imagesDeferred = async {
            queryDataSource.queryMedia(folderPath)
        }

        val videosDeferred = async {
            queryDataSource.queryVideos(folderPath)
        }

        val images = imagesDeferred.await()
        val videos = videosDeferred.await()

        // Order is images, then videos, then queryAll rows; nothing is added until all three have
        // finished, so a failing query leaves the list untouched.
        combinedList.addAll(images + videos + allMediaDeferred.await())
    } else {
        // 特定类型的媒体 - 并行加载选定的类型
        val deferredList = mediaType.map { type ->
            async {
                when (type) {
                    Media.Type.IMAGE -> queryDataSource.queryMedia(folderPath)
                    Media.Type.VIDEO -> queryDataSource.queryVideos(folderPath)

                    // AUDIO is served by queryAll. In this branch results are added as each await
                    // returns, so a later failure can leave earlier types already in the list.
                    Media.Type.AUDIO -> if (DeviceUtils.isAndroid10OrLater()) {
                        queryDataSource.queryAll(folderPath)
                    } else {
                        queryDataSource.queryAll("").filter {
                            it.folderPath == folderPath
                        }
                    }
                }
            }
        }
        // 等待所有数据加载完成
        deferredList.forEach { deferred ->
            combinedList.addAll(deferred.await())
        }
    }
}
