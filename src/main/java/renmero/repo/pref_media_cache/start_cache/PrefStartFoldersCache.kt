/*
 * Keeps a list of start folders as JSON in preferences, reading it through a wrapper object and
 * writing it from background jobs tracked in loadJob. The init job blanks the stored JSON once.
 * folderList waits for the current job before reading. setFolders cancels that job and starts one
 * that stores the list returned by sortingHelper.
 */
package renmero.repo.pref_media_cache.start_cache

import android.content.Context

import renmero.items.Folder
import renmero.prefs.PrefScanFolders

import com.google.android.gms.internal.measurement.n0_2

import f5.e1_2
import f5.t0_2
import f5.t1_2

import ii.d_2

import jo.h0_2

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

import uc.g_2

class PrefStartFoldersCache(
    context: Context,
    private val sortingHelper: t1_2,
    private val prefScanFolders: PrefScanFolders
) {
    private val pref = yp.a_2.y(context)
    private var json: String by g_2.q0(pref, "start_folders", "")
    private var isOldFoldersCleared: Boolean by e1_2(pref, "old_folders_cleared", false)

    class FolderWrapper(list: Collection<Folder> = emptyList()) {
        var folderList = list.toList()
    }

    private fun getFolderWrapper(): FolderWrapper {
        return try {
            // A null parse result is replaced by an empty wrapper, which is also written back.
            t0_2.a.b(json, FolderWrapper::class.java) ?: FolderWrapper().also {
                json = t0_2.a.g(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Unparseable JSON is overwritten with an empty list.
            FolderWrapper().also { json = t0_2.a.g(it) }
        }
    }

    private fun setFolderWrapper(folders: FolderWrapper) {
        json = t0_2.a.g(folders)
    }

    private val scope = d_2.a(n0_2.E(h0_2.b, n0_2.a()))
    /**
     * A placeholder job, so loadJob always has a value before init replaces it.
     */
    private var loadJob: Job = scope.launch { }

    init {
        // Drops the cache stored in the old format once
        loadJob = scope.launch(h0_2.b) {
            if (!isOldFoldersCleared) {
                json = ""
                isOldFoldersCleared = true
            }
        }
    }

    suspend fun folderList(): List<Folder> = coroutineScope {
        if (loadJob.isActive) loadJob.join()
        val folders = getFolderWrapper().folderList
        // Resumes with the list already read once the job loadJob refers to here completes,
        // including by cancellation.
        suspendCancellableCoroutine { continuation ->
            loadJob.invokeOnCompletion { cause ->
                if (cause != null) {
                    cause.printStackTrace()
                }
                continuation.resume(folders)
            }
        }
    }

    fun setFolders(folders: Collection<Folder>) {
        // Cancels the previous job before loadJob is pointed at the new write.
        loadJob.cancel()
        loadJob = scope.launch(h0_2.b) {
            val list = sortingHelper.e(folders)
            setFolderWrapper(FolderWrapper(list))
        }
    }
}
