/*
 * Deletes the request's folder on the IO dispatcher, then reports true, because deleteFolders
 * catches its own exceptions.
 */
package app.transfer

import app.gallery.delete.FolderDeleteRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun scanAndNotify(request: FolderDeleteRequest, callback: (Boolean) -> Unit) {
    withContext(Dispatchers.IO) { deleteFolders(request) }
    callback.invoke(true)
}
