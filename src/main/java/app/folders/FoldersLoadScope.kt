package app.folders

import renmero.items.FoldersData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FoldersLoadScope(
    private val foldersRepo: FoldersRepository,
    private val data: FoldersData,
){
    suspend fun CoroutineScope.run(){
        // Scan and cleanup run concurrently; run returns only after both jobs finish.
        val scanJob = launch { FoldersScanCoroutine(foldersRepo, data).run() }
        val cleanupJob = launch { FoldersCleanupCoroutine(foldersRepo, data).run() }
        scanJob.join()
        cleanupJob.join()
    }
}
