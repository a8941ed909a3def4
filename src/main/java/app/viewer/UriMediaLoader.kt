/*
 * Opens the viewer's URI: a path from MediaPathResolver, or else the real_file_path_2 extra, goes
 * to openMediaByPath; otherwise the first row of the content query goes to onCursorLoaded.
 */
package app.viewer

import android.net.Uri
import app.fileops.MediaPathResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MediaViewActivity<*>.loadUri(uri: Uri) {
    val realPath = MediaPathResolver.resolvePath(this, uri) ?: intent.getStringExtra("real_file_path_2")
    if (realPath != null) {
        openMediaByPath(realPath)
        return
    }
    contentResolver.query(uri, null, null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            withContext(Dispatchers.Main) {
                onCursorLoaded(uri, cursor)
            }
        } else {
            withContext(Dispatchers.Main) {
                finish()
            }
        }
    }
}
