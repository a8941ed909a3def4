/*
 * Restores a list of binned media items in parallel on the IO dispatcher and returns only after
 * every item's job has finished. On Android 11+, an item whose path lies outside the bin folder
 * only has its trashed flag cleared. Every other item is first moved back by renaming, then
 * indexed by a scan. When the rename fails, a new MediaStore row is inserted at the original path,
 * the bytes are copied into it, and the bin copy is deleted. All items share one toast reference,
 * and errors are reported on the main thread.
 */
package app.notify

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import app.fileops.MediaStoreHelper
import app.gallery.getContentUri
import android.widget.Toast
import kotlin.jvm.internal.Ref
import app.gallery.deleteRecursively
import app.util3.AndroidUtils
import renmero.items.Media
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileNotFoundException

class RestoreAllCoroutine(
    private val mediaList: List<Media>,
    private val recycleBin: RecycleBin
) {
  /**
   * As a member extension on CoroutineScope, the async jobs become children of the caller's scope,
   * and the call has to be made with this object in scope.
   */
  suspend fun CoroutineScope.restoreAll() {
    // One toast at a time: each new message cancels the previous one.
    val toastRef = Ref.ObjectRef<Toast?>()
    // map starts every job before forEach joins any of them, so the items are restored
    // concurrently rather than one after another.
    mediaList.map {
      async(Dispatchers.IO) {
        val file = File(it.path)
        // The original location is whatever follows the recycle bin folder in the path
        val restorePath = it.path.substringAfter(File(
            Environment.getExternalStoragePublicDirectory(when (it.type) {
              Media.Type.IMAGE -> Environment.DIRECTORY_PICTURES
              Media.Type.VIDEO -> Environment.DIRECTORY_MOVIES
              Media.Type.AUDIO -> Environment.DIRECTORY_MUSIC
            }),
            ".GarbeBex_RecyclerBin"
        ).absolutePath)
        // Example: <Pictures>/.GarbeBex_RecyclerBin/storage/emulated/0/DCIM/a.jpg restores to
        // /storage/emulated/0/DCIM/a.jpg. A path outside the bin folder is returned unchanged.
        // Android 11+ trashes through MediaStore (MediaDeleter sets IS_TRASHED), so such an item,
        // outside the bin folder, is restored by clearing the flag.
        if (Build.VERSION.SDK_INT >= 30 && restorePath == it.path) {
          recycleBin.context.contentResolver.update(it.uriOfMediaContent, ContentValues().apply { put(MediaStore.MediaColumns.IS_TRASHED, 0) }, null, null)
          return@async
        }
        File(restorePath).let { restoreFile ->
          restoreFile.parentFile?.mkdirs()
          // renameTo returns false rather than throwing, for example when the bin and the target
          // are on different volumes, and the code then falls through to the copy path below.
          if (file.renameTo(restoreFile)) {
            // Suspending until the scan callback fires keeps this job unfinished, so the join in
            // restoreAll also waits for the indexing.
            suspendCoroutine<Unit> { continuation ->
              MediaStoreHelper.scanFile(recycleBin.context, restoreFile.absolutePath) {
                continuation.resume(Unit)
              }
            }
            return@async
          }
          val extension = file.extension
          // contains is a substring test on the space-joined list, so "jpg" matches the image
          // list, and fragments such as "mp" or "m4a" also match.
          val mediaType = when {
            "mp3 aac m4a opus amr wav".contains(extension) -> Media.Type.AUDIO
            "mp4 3gp avi mov".contains(extension) -> Media.Type.VIDEO
            "png gif jpeg jpg".contains(extension) -> Media.Type.IMAGE
            else -> return@async
          }
          // The MIME type comes from the platform map, falling back to the type prefix plus the raw extension.
          val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: when {
            "mp3 aac m4a opus amr wav".contains(extension) -> "audio/" + extension
            "mp4 3gp avi mov".contains(extension) -> "video/" + extension
            "png gif jpeg jpg".contains(extension) -> "image/" + extension
            else -> return@async
          }
          // The collection is chosen from the media type and from whether MediaStoreHelper treats
          // the target path as external storage.
          val targetContentUri = getContentUri(mediaType, MediaStoreHelper.isOnExternalStorage(restorePath))
          // The date taken is read from the bin path while the file is still there, because the
          // bin copy is deleted after the copy.
          val dateTaken = MediaStoreHelper.getDateTaken(recycleBin.context, it.path)
          val dateModified = it.dateModify
          var safeUri: Uri?
          recycleBin.context.run {
            // If insert returns null, nothing is copied and the file stays in the bin.
            safeUri = contentResolver.insert(targetContentUri, ContentValues().apply {
              when (mediaType) {
                Media.Type.IMAGE, Media.Type.VIDEO -> put(MediaStore.Images.ImageColumns.DATE_TAKEN, dateTaken)
                Media.Type.AUDIO -> if (Build.VERSION.SDK_INT >= 29) put(MediaStore.Audio.AudioColumns.DATE_TAKEN, dateTaken)
              }
              put(MediaStore.Files.FileColumns.DATE_MODIFIED, dateModified)
              put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
              put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
              // DATA points the new row at the original location, not at the bin path.
              put(MediaStore.MediaColumns.DATA, restorePath)
            })
          }
          safeUri?.let { targetUri ->
            file.inputStream().use { inputStream ->
              try {
                recycleBin.context.contentResolver.openOutputStream(targetUri)?.use { inputStream.copyTo(it) }
                val sourceFile = File(it.path)
                // The bin copy is removed only after the copy has returned without throwing.
                if (sourceFile.exists()) sourceFile.absolutePath.deleteRecursively()
              } catch (e: FileNotFoundException) {
                e.printStackTrace()
                // On external storage, a FileNotFoundException triggers a probe of the inserted
                // URI: if it opens, the user is asked to reinsert the SD card, and if opening
                // throws, the card is reported as damaged.
                if (MediaStoreHelper.isOnExternalStorage(restorePath)
                ) {
                  try {
                    recycleBin.context.contentResolver.openInputStream(targetUri)?.use {
                    }
                    withContext(Dispatchers.Main) {
                      ShowReinsertSdCardToast(toastRef, recycleBin)(this)
                    }
                  } catch (e: Exception) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                      ShowSdCardDamagedToast(toastRef, recycleBin)(this)
                    }
                  }
                }
              } catch (e: Exception) {
                e.printStackTrace()
                // Any other failure is wrapped, recorded through AndroidUtils.crashlytics, and
                // shown as an unexpected error.
                Exception("Restore from recycle bin for api 29 failed with an unknown error", e).also {
                  AndroidUtils.crashlytics.recordException(it)
                }
                withContext(Dispatchers.Main) {
                  ShowUnexpectedErrorToast(toastRef, recycleBin)(this)
                }
              }
              // The stored dates are written back by restorePath after the copy attempt, whether
              // or not it succeeded.
              MediaStoreHelper.setDateTaken(recycleBin.context, restorePath, it.dateTaken)
              MediaStoreHelper.setDateModified(recycleBin.context, restorePath, it.dateModify)
            }
          }
        }
      }
    }.forEach { it.join() }
  }
}
