/*
 * Routes each LiveData change by `kind`: kind 0 shows folders in a FolderFragment, kind 1 opens or
 * closes a selection action mode, kind 2 preselects a cover candidate on CoverActivity, and any
 * other kind runs coverFirstItemTask. `target` and `data` are cast according to `kind`, so they
 * must match it or the casts throw. Kind 2 chains into kind 3 by registering a new instance on the
 * selection count.
 */
package app.pages

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import renmero.items.Folder
import renmero.repo.pref_media_cache.PreGroupCoverCache
import renmero.items.Media

import com.easy.apps.garbebex.activity.CoverActivity
import com.easy.apps.garbebex.databinding.ActivityFolderImageBinding
import com.easy.apps.garbebex.databinding.PageFolderFragmentBinding

import app.gallery2.CheckedChangeHandler

import app.media.SelectionMenuController

import app.gallery.ui.BasePageFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import app.gallery.ui2.BaseGalleryActivity
import app.gallery.ui2.coverFirstItemTask

// One observer class serving several screens; `kind` picks the behaviour.
class CoverSyncObserver(
    private val target: Any,
    private val kind: Int,
    private val data: Any?
) : Observer<Any?> {

    /**
     * Holds kind 2's child observer on the selection count, so a later emission can detach it
     * before it adds a new one.
     */
    private var selectionObserver: Observer<Any?>? = null

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val items = value as List<Folder>
                val fragment = target as FolderFragment
                fragment.adapter.submitList(items)
                val scope = data as CoroutineScope
                // If the scope is already cancelled, no coroutine is launched and the spinner is
                // left as it is.
                if (scope.isActive) {
                    // The list is in, so the pull-to-refresh spinner stops.
                    scope.launch { (fragment.binding as? PageFolderFragmentBinding)?.swipeRefreshLayout?.isRefreshing = false }
                }
            }
            1 -> {
                val isSelected = value as Boolean
                val controller = target as SelectionMenuController
                val activity = data as BaseGalleryActivity
                if (isSelected) {
                    // Keeps the returned mode so that the deselect branch can finish it later.
                    controller.actionMode =
                        activity.delegate.startSupportActionMode(controller.actionModeCallback)
                    // The back callback is added only when it is enabled at the moment of
                    // selection.
                    if (controller.backCallback.isEnabled) {
                        activity.onBackPressedDispatcher.addCallback(controller.backCallback)
                    }
                } else {
                    controller.actionMode?.finish()
                }
            }
            2 -> {
                val items = value as List<*>
                val activity = target as CoverActivity
                val page = data as BasePageFragment
                val mediaItems = items.filterIsInstance<Media>()
                // A missing cache instance and a missing stored cover both give null, which leads
                // to the first-item branch.
                val cover = PreGroupCoverCache.instance?.getCover(activity.groupItem.node())
                if (cover != null) {
                    // Preselect the media currently used as the folder cover
                    val media = mediaItems.firstOrNull { it.coverUri == cover }
                    // When no item's coverUri matches the stored cover, nothing is preselected.
                    if (media != null) {
                        activity.selectablePlugin.selection.select(media.path)
                    }
                } else {
                    val media = mediaItems.firstOrNull()
                    if (media != null) {
                        activity.selectablePlugin.selection.select(media.path)
                    }
                }
                (activity.viewBinding as ActivityFolderImageBinding).useFirstItem.isChecked = cover == null
                (activity.viewBinding as ActivityFolderImageBinding).useFirstItem
                    .setOnCheckedChangeListener(CheckedChangeHandler(page, activity, 3))
                val controller = activity.selectablePlugin
                val observer = CoverSyncObserver(activity, 3, mediaItems)
                val selectionLiveData = controller.selection.count as LiveData<Any?>
                // Without this removal, each new list emission would leave one more kind-3
                // observer on the count.
                selectionObserver?.let { selectionLiveData.removeObserver(it) }
                selectionObserver = observer
                selectionLiveData.observe(activity, observer)
            }
            else -> {
                val activity = target as CoverActivity
                val mediaItems = data as ArrayList<Media>
                // The changed count value is ignored; each change reruns the task with the item
                // list captured when the observer was registered.
                activity.lifecycleScope.launch { coverFirstItemTask(mediaItems, activity) }
            }
        }
    }

}
