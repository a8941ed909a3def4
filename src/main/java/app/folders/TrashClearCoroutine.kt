/*
 * Runs the folders model's loadFolders within the coroutine's scope.
 */
package app.folders

import kotlinx.coroutines.CoroutineScope

class TrashClearCoroutine(private val folders: FoldersModel) : SuspendAppCoroutine() {
    override suspend fun CoroutineScope.invoke() {
        folders.loadFolders(this)
    }
}
