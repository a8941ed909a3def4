/*
 * Moves a media item out of storage by deleting it through the content resolver, falling back to a
 * permission prompt, a direct file delete or a recursive path delete depending on the API level
 * and the failure. It then checks the disk: a file that still exists goes to
 * MediaStoreHelper.deleteFile, and a missing one has its path rescanned. The companion builds the
 * bin location that RestoreAllCoroutine strips off again when restoring.
 */
package app.notify

import android.app.RecoverableSecurityException
import android.content.IntentSender
import android.os.Build
import android.os.Environment
import app.fileops.MediaStoreHelper
import app.gallery.deleteRecursively
import app.ui.actions.ActionDispatcher
import renmero.items.Media
import com.easy.apps.garbebex.App
import java.io.File
import java.nio.file.Files
import java.nio.file.Paths

class RecycleBin(val context: App) {
  fun deleteMedia(media: Media) {
    try {
      context.contentResolver.delete(media.uriOfMediaContent, null, null)
    } catch (e: Exception) {
      // On API 29+ only a RecoverableSecurityException gets a fallback; any other exception skips
      // straight to the existence check below.
      if (Build.VERSION.SDK_INT >= 29) {
        if (e is RecoverableSecurityException) {
          // The intent sender asks the user to grant access; if it cannot be sent, the file is
          // deleted directly through NIO instead.
          val intentSender = e.userAction.actionIntent.intentSender
          try {
            context.startIntentSender(intentSender, null, 0, 0, 0)
          } catch (sendEx: IntentSender.SendIntentException) {
            sendEx.printStackTrace()
            try {
              Files.delete(Paths.get(media.path))
            } catch (ioException: Exception) {
              ioException.printStackTrace()
            }
          }
        }
      } else {
        // Below API 29 the path string itself is removed through deleteRecursively.
        media.path.deleteRecursively()
      }
    }
    // This check runs whatever happened above, so a file that survived every attempt is handed to
    // deleteFile with an ActionDispatcher built from code 3 and the item.
    if (File(media.path).exists()) {
      MediaStoreHelper.deleteFile(context, media.path, ActionDispatcher(context, 3, media))
    } else {
      MediaStoreHelper.scanFile(context, media.path, null)
    }
  }

  companion object {
    @JvmStatic
    fun getRecycleBinFile(media: Media): File {
      // The bin path nests the item's full original path under a hidden folder in its type's
      // public directory, e.g. /storage/emulated/0/DCIM/a.jpg becomes
      // <Pictures>/.GarbeBex_RecyclerBin/storage/emulated/0/DCIM/a.jpg.
      return File(
          File(
              Environment.getExternalStoragePublicDirectory(
                  when (media.type) {
                    Media.Type.IMAGE -> Environment.DIRECTORY_PICTURES
                    Media.Type.VIDEO -> Environment.DIRECTORY_MOVIES
                    Media.Type.AUDIO -> Environment.DIRECTORY_MUSIC
                  }),
              ".GarbeBex_RecyclerBin"
          ), media.path)
    }
  }
}
