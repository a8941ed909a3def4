package app.rename

import android.app.WallpaperManager
import android.content.Context
import android.net.Uri

/** Sets an image as the wallpaper of the home and/or lock screen. */
object WallpaperHelper {
    /** [flag] is WallpaperManager.FLAG_SYSTEM or FLAG_LOCK; runs on a background thread. */
    fun apply(context: Context, uri: Uri, flag: Int) {
        Thread {
            try {
                context.contentResolver.openInputStream(uri)?.use { input ->
                    WallpaperManager.getInstance(context).setStream(input, null, true, flag)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }
}
