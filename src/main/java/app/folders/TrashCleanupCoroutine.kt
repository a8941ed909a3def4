package app.folders

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class TrashCleanupCoroutine(private val folders: FolderScanner) : SuspendAppCoroutine() {
    override suspend fun CoroutineScope.invoke() {
        // Waits 150 ms first; each later step runs only if still active, so cancellation skips the
        // rest.
        delay(150)
        if (isActive) {
            folders.scanFolders()
        }
        if (isActive) {
            folders.cleanTrash()
        }
        if (isActive) {
            folders.finishScan()
        }
    }
}
