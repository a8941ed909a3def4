package app.adapter

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import renmero.items.Folder
import renmero.items.Media
import app.gallery.LifecycleScopes
import app.gallery.ui2.BaseGalleryActivity
import app.gallery.ui2.ProgressObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.ProgressType
import app.transfer.ConflictPolicy
import app.transfer.MediaTransferTask

/**
 * Each constructor fills primary, secondary, tertiary and flag with different types, and each
 * method casts them back to what its matching constructor stored. A method called on an instance
 * built by another constructor fails with ClassCastException or a null cast.
 * Only the app roles with callers are here (the print holder, the copy/move conflict result; edit()
 * has no caller);
 * the library roles of the original merged class are in MediaEditorLibraryKinds.kt (out of the build).
 */
class MediaEditor : FragmentResultListener {
    @JvmField
    val primary: Any?

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    @JvmField
    var flag = false


    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val strategyName = bundle.getString("strategy")
        // A missing strategy falls back to SaveBoth. An unknown name makes valueOf throw.
        val strategy = ConflictPolicy.valueOf(strategyName ?: "SaveBoth")
        val activity = primary as BaseGalleryActivity
        val move = flag
        val type = if (move) ProgressType.Move else ProgressType.Copy
        val transfer = activity.fileTransfer
        val folder = secondary as Folder
        @Suppress("UNCHECKED_CAST")
        val medias = tertiary as List<Media>
        val pending = transfer.pendingItems
        // Pending media are replaced, not appended, so only this transfer's items remain.
        pending.clear()
        pending.addAll(medias)
        val task = MediaTransferTask(
            transfer.context, folder, medias, transfer.storeMediaSource, transfer.mediaFetcher, transfer.prefHiddenCache,
            transfer.favoriteMediaCache, transfer.historyMediaCache, transfer.tagsMediaCache, transfer.md5MediaCache,
            strategy, move, transfer.mediaStream
        )
        transfer.transferTask = task
        // When the transfer ends, its media leave the pending list and the task is dropped.
        val callback = { _: Any? ->
            transfer.pendingItems.removeAll(medias)
            transfer.transferTask = null
        }
        // The transfer runs on the global scope with the IO dispatcher. Progress is observed
        // separately on the activity's lifecycle scope.
        LifecycleScopes.lifecycleScope.launch(Dispatchers.IO) {
            task.start(callback)
        }
        val fileTransfer = activity.fileTransfer
        val scope = activity.lifecycleScope
        val observer = ProgressObserver(activity, type, move, medias)
        // Every progress value the repository publishes goes to the observer.
        @Suppress("UNCHECKED_CAST")
        val onProgress = observer as (CoroutineScope, Any) -> Unit
        scope.launch {
            fileTransfer.updates.collect { onProgress(this, it) }
        }
    }

    constructor(activity: BaseGalleryActivity, folder: Folder, medias: List<Media>, move: Boolean) {
        primary = activity
        secondary = folder
        tertiary = medias
        flag = move
    }


    constructor(activity: BaseGalleryActivity) {
        // The print-file helper this role kept in secondary (entitlement.EntitlementObserver with
        // createFile) and prepareFile are missing from the tree; see MediaEditorLibraryKinds.kt.
        primary = activity
    }
}
