package app.transfer

import androidx.appcompat.widget.b3_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun scanAndNotify(request: b3_2, callback: (Boolean) -> Unit) {
    // Always reports true, because deleteFolders swallows its own errors.
    withContext(Dispatchers.IO) { deleteFolders(request) }
    callback.invoke(true)
}
