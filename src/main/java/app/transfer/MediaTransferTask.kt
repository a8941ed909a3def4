/*
 * Copies each media of a list into one destination folder, or moves them when notifyOnChange is
 * set, and then moves their cache entries to follow them. start runs the transfer and always sends
 * a final DONE progress. copyMedia handles one media: it resolves the name conflict, streams the
 * bytes, deletes the source on a move and records failures. One AtomicLong, shared across all
 * copyMedia calls, drives a single overall percentage measured against totalSize. moveMediaBatch
 * must run after every copyMedia call, because it reads failedMedia to decide which cache entries
 * move.
 */
package app.transfer

import app.clusters.FolderStore
import app.clusters.MediaCacheManager
import app.fileops.FileUtils
import app.fileops.MediaPathResolver
import app.fileops.MediaStoreHelper
import app.gallery.sendBroadcast
import app.gallery.uniqueFileName
import app.media.cache.ImageData
import app.media.cache.Md5Repository
import app.media.cache.TagMediaCache
import app.notify.RecycleBin
import app.rename.CallbackDispatcher
import renmero.items.Folder
import renmero.items.Media
import renmero.repo.pref_media_cache.PrefFavoriteMediaCache
import renmero.repo.pref_media_cache.PrefHiddenCache
import renmero.repo.pref_media_cache.PrefHistoryMediaCache
import renmero.repo.room.MediaCacheDB
import renmero.repo.room.MediaCacheDB_Impl
import com.easy.apps.garbebex.App
import java.io.File
import java.io.InputStream
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.coroutineScope
import app.state3.LoadState
import app.state3.Progress

class MediaTransferTask(
    val context: App,
    val folder: Folder,
    @JvmField val mediaList: List<Media>,
    private val storeMediaSource: MediaCacheManager,
    private val mediaListener: RecycleBin?,
    val prefHiddenCache: PrefHiddenCache,
    private val prefFavoriteMediaCache: PrefFavoriteMediaCache,
    private val prefHistoryMediaCache: PrefHistoryMediaCache,
    private val tagsMediaCache: TagMediaCache,
    private val md5MediaCache: Md5Repository,
    private val conflictMode: ConflictPolicy?,
    private val notifyOnChange: Boolean,
    @JvmField val transitionCallback: ImageData
) {

    /**
     * Denominator of the overall percentage; the summed size of every media in the batch.
     */
    @JvmField val totalSize: Long = mediaList.sumOf { it.size }
    /**
     * The last percentage and media index reported, so copyMedia sends only changes.
     */
    private var progressPercent = 0
    private var lastIndex = 0
    var pendingJob: Job? = null
    // Media whose copy failed; their caches keep pointing at the source
    private val failedMedia = mutableSetOf<Media>()

    // Names already present in the destination folder, used to pick a free name
    private val lazyState = lazy<MutableSet<String>> {
        // list() returns null when the path is not a readable directory, which yields an empty
        // set; the listing is taken once, on first SaveBoth use.
        File(folder.path).list()?.toMutableSet() ?: mutableSetOf()
    }

    /**
     * Runs the whole transfer through StorageCleanupCoroutine: the free-space check of the target
     * volume (the total size plus a 50 MiB allowance), then copies (or, when notifyOnChange,
     * moves) every media in order and updates the caches. Progress goes to transitionCallback's
     * channel as app.state3.Progress (START, PROGRESS per chunk, DONE at the end); [onDone] gets
     * whether the transfer ran, on the main thread.
     */
    suspend fun start(onDone: (Any?) -> Unit) {
        try {
            // coroutineScope suspends until every coroutine started in this scope has finished, so
            // the finally block runs only after all the work.
            coroutineScope { StorageCleanupCoroutine(this@MediaTransferTask) { onDone(it) }(this) }
        } finally {
            // Runs on success, failure and cancellation alike, always reporting the full count at
            // 100 percent.
            transitionCallback.eventChannel?.tryEmit(Progress(mediaList.size, mediaList.size, 100, LoadState.DONE))
        }
    }

    suspend fun copyMedia(media: Media, counter: AtomicLong) {
        var fileName = media.name
        val destFolder = folder.path
        // SaveBoth picks a free name from the listed names; Skip leaves an existing file alone;
        // any other policy, including null, writes over the same name.
        when (conflictMode) {
            ConflictPolicy.SaveBoth -> fileName = uniqueFileName(fileName, lazyState.value)
            ConflictPolicy.Skip -> if (File(destFolder, fileName).exists()) return
            else -> Unit
        }

        val destFile = File(destFolder, fileName)
        val sourcePath = media.path
        val destPath = destFile.absolutePath

        try {
            // The destination entry is registered before any bytes are written.
            MediaPathResolver.insertMediaEntry(context, destPath, media.type, media.dateTaken, media.dateModify)

            val srcMd5 = md5MediaCache.computeMd5(sourcePath)
            val destMd5 = md5MediaCache.computeMd5(destPath)
            // When a file would be written onto itself with the same MD5, nothing is copied, and
            // this return also skips the date updates and the scan.
            if (conflictMode != ConflictPolicy.SaveBoth && sourcePath == destPath && srcMd5.md5 == destMd5.md5) return

            val index = media.index(mediaList)
            val input = MediaStoreHelper.openInputStream(context, sourcePath)
            if (input != null) {
                input.use { stream ->
                    var source: InputStream = stream
                    // This temporary file has the destination's name and is deleted after each
                    // copy, whether or not it was created.
                    val tempFile = File(context.cacheDir, fileName)
                    // Overwriting a file with itself reads from a temporary copy in the cache dir
                    if (conflictMode != ConflictPolicy.SaveBoth && sourcePath == destPath) {
                        tempFile.parentFile?.mkdirs()
                        val tempOutput = FileUtils.openOutputStream(
                            context, tempFile.absolutePath, media.mimeType
                        )
                        tempOutput?.use { out ->
                            val buffer = ByteArray(16 * 1024)
                            var bytesRead: Int
                            while (source.read(buffer).also { bytesRead = it } >= 0) {
                                out.write(buffer, 0, bytesRead)
                            }
                        }
                        source = MediaStoreHelper.openInputStream(context, tempFile.absolutePath) ?: stream
                    }

                    val output = FileUtils.openOutputStream(
                        context, destPath, media.mimeType
                    )
                    output?.use { out ->
                        val buffer = ByteArray(16 * 1024)
                        var bytesRead: Int
                        while (source.read(buffer).also { bytesRead = it } >= 0) {
                            out.write(buffer, 0, bytesRead)
                            // The counter adds up bytes across all media, not per file.
                            val totalTransferred = counter.addAndGet(bytesRead.toLong())
                            // For example, 52,428,800 bytes written out of a 209,715,200 total
                            // gives 25.
                            val newProgress = (totalTransferred.toFloat() / totalSize * 100f).toInt()
                            // This limits hops to the main thread to one per percent step or
                            // change of media.
                            if (index != lastIndex || newProgress != progressPercent) {
                                lastIndex = index
                                progressPercent = newProgress
                                withContext(Dispatchers.Main) {
                                    transitionCallback.onProgress(index, progressPercent)
                                }
                            }
                        }

                        // On a move the source is deleted, except for a SaveBoth move into its own
                        // folder, where the copy got a new name and the original stays. This
                        // requires mediaListener to be non-null whenever notifyOnChange is set,
                        // and it only happens when the output stream opened.
                        if (notifyOnChange && (media.folderPath != destFolder || conflictMode != ConflictPolicy.SaveBoth)) {
                            mediaListener!!.deleteMedia(media)
                        }
                    }

                    source.close()
                    tempFile.delete()
                }
            }

            // The original dates are applied after the write, so the copy does not keep the write
            // time.
            MediaStoreHelper.setDateTaken(context, destPath, media.dateTaken)
            MediaStoreHelper.setDateModified(context, destPath, media.dateModify)
        } catch (e: Exception) {
            // The failure is recorded and not rethrown, so the rest of the batch continues, and
            // moveMediaBatch leaves these media's caches unmoved.
            failedMedia.add(media)
            e.printStackTrace()
        }

        // The scan also runs after a failed copy or a null input stream.
        MediaStoreHelper.scanFile(context, destPath, null)
    }

    suspend fun moveMediaBatch() {
        // A plain copy moves no cache entries and only refreshes.
        if (!notifyOnChange) {
            FolderStore.requestRefresh(storeMediaSource)
            sendBroadcast("update_all")
            return
        }

        // Only media whose copy did not throw have their caches moved.
        val movedList = mediaList.filter { it !in failedMedia }
        val sourcePaths = ArrayList<String>(mediaList.size)
        for (m in movedList) sourcePaths.add(m.path)

        val destFolder = folder.path
        // The in-memory tag cache, the preference caches, the all-media cache and the Room tag
        // table each receive the same moved set, either as media or as their source paths.
        tagsMediaCache.processFiles(sourcePaths, destFolder)
        prefHiddenCache.moveMedias(movedList, folder)
        prefHistoryMediaCache.moveMedias(folder, movedList)
        prefFavoriteMediaCache.moveMedias(folder, movedList)
        storeMediaSource.allMediaCache.moveMedias(movedList, destFolder)

        val helper = MediaCacheDB.callbackFactory
        val appContext = context.applicationContext
        val cacheDb = helper.getMediaCacheDb(appContext)
        val tagDao = cacheDb.getTagMediaDao()
        tagDao.moveToFolder(sourcePaths, destFolder)

        // The refresh and broadcast run last, after every cache has been updated.
        FolderStore.requestRefresh(storeMediaSource)
        sendBroadcast("update_all")
    }
}
