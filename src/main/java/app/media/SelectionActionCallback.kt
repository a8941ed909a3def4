/*
 * Drives the selection action mode for a SelectionMenuController. It inflates the picker menu or
 * the controller's own menu and shows cluster-specific items. Each item click then broadcasts a
 * select intent, opens a dialog or sheet, or launches a task coroutine on the activity's lifecycle
 * scope. Most clicks go through owner.sizeCache.runThrottled; tag, fav, menu, info and confirm run
 * directly. Ending the mode also ends any search action mode, resets the filter to NoFilter and
 * clears the selection.
 */
package app.media

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode
import androidx.appcompat.view.menu.MenuBuilder
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import renmero.items.Media
import renmero.items.isDuplicate
import renmero.items.isHistory
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.ClusterActivity
import app.gallery2.MediaListFragment
import app.gallery.ui2.SelectMediaTask
import kotlinx.coroutines.launch
import app.gallery.picker.ActionCallback
import app.gallery.hiltalt.RestoreDialogFragment
import app.gallery.delete.TrashWarningDialog
import app.gallery.isPickIntent

class SelectionActionCallback(private val owner: SelectionMenuController) : ActionMode.Callback {

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        val menuInflater = mode.menuInflater
        // In a pick intent the picker menu replaces owner.menuRes entirely.
        if (isPickIntent) {
            menuInflater.inflate(R.menu.media_picker_selection_menu, menu)
        } else {
            menuInflater.inflate(owner.menuRes, menu)
        }

        // Returning true lets the action mode be created.
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        try {
            (menu as MenuBuilder).setOptionalIconsVisible(true)
            val activity = owner.activity as? ClusterActivity
            if (activity != null) {
                // These items are only ever made visible here, never hidden, and only inside a
                // ClusterActivity; elsewhere they keep their inflated visibility.
                if (activity.cluster.isDuplicate) {
                    menu.findItem(R.id.selectNewest)?.isVisible = true
                    menu.findItem(R.id.selectOldest)?.isVisible = true
                }

                if (activity.cluster.isHistory) {
                    menu.findItem(R.id.forget)?.isVisible = true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Finishes the search controller's action mode first, then resets its filter, clears the
     * selection and drops the stored mode, so the next mode starts with no selection and no
     * filter.
     */
    override fun onDestroyActionMode(mode: ActionMode) {
        owner.apply {
            activity.searchMenuPlugin.apply {
                actionMode?.finish()
                setItemFilter(NoFilter)
            }
            selection.clearSelection()
            actionMode = null
        }
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.selectAll -> {
                // Select all, newest and oldest only send local broadcasts; the selecting itself
                // is done by whatever receives them.
                owner.sizeCache.runThrottled {
                    LocalBroadcastManager.getInstance(owner.activity).sendBroadcast(Intent("select_all"))
                }
            }

            R.id.tag -> {
                val activity = owner.activity
                // Tagging runs in a coroutine on the activity's lifecycle scope, so it is
                // cancelled when that lifecycle is destroyed.
                activity.lifecycleScope.launch {
                    TagMediaTask(activity, owner).run()
                }
            }

            R.id.selectNewest -> {
                owner.sizeCache.runThrottled {
                    LocalBroadcastManager.getInstance(owner.activity).sendBroadcast(Intent("select_newest"))
                }
            }

            R.id.selectOldest -> {
                owner.sizeCache.runThrottled {
                    LocalBroadcastManager.getInstance(owner.activity).sendBroadcast(Intent("select_oldest"))
                }
            }

            R.id.info -> {
                MediaListFragment().show(
                    owner.activity.supportFragmentManager,
                    "detail_selected"
                )
            }

            R.id.deleteTrash -> {
                owner.sizeCache.runThrottled {
                    owner.activity.apply {
                        TrashWarningDialog.show(supportFragmentManager, false)
                    }
                }
            }

            R.id.restore -> {
                owner.sizeCache.runThrottled {
                    owner.activity.apply {
                        RestoreDialogFragment.show(supportFragmentManager, false)
                    }
                }
            }

            R.id.share -> {
                owner.sizeCache.runThrottled {
                    val medias = owner.selection.getSelected()
                    owner.activity.shareMedia(medias)
                }
            }

            R.id.print -> {
                // DispatchAction ids 0 to 3 choose ImageCheckTask, HistoryUpdateTask,
                // ApplyListTask with copyAction, and ApplyFilteredTask with moveAction.
                owner.sizeCache.runThrottled(DispatchAction(0, owner))
            }

            R.id.forget -> {
                owner.sizeCache.runThrottled(DispatchAction(1, owner))
            }

            R.id.copy -> {
                owner.sizeCache.runThrottled(DispatchAction(2, owner))
            }

            R.id.move -> {
                owner.sizeCache.runThrottled(DispatchAction(3, owner))
            }

            R.id.delete -> {
                owner.sizeCache.runThrottled {
                    val medias = owner.selection.getSelected()
                    // An empty selection ends the block before any permission request is made.
                    val first = medias.firstOrNull() ?: return@runThrottled Unit
                    // Only the first item's isHidden() result goes to ActionCallback along with
                    // the permission result, so a mixed selection is handled by its first item.
                    val hidden = first.isHidden()
                    owner.activity.allFilesPermissionLauncher.launch(true) { granted ->
                        ActionCallback(2, owner, hidden).invoke(granted)
                    }
                }
            }

            R.id.fav -> {
                owner.activity.lifecycleScope.launch {
                    FavoriteUpdateTask(owner).run()
                }
            }

            R.id.menu -> {
                owner.activity.lifecycleScope.launch {
                    OpenMediaTask(owner).run()
                }
            }

            R.id.confirm -> {
                val activity = owner.activity
                activity.lifecycleScope.launch { SelectMediaTask(activity).run() }
            }

            else -> return true
        }
        // Every clicked item, matched or not, is reported as handled.
        return true
    }
}
