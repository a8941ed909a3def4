/*
 * Routes fragment results and popup menu clicks to a target object fixed at construction. A
 * fragment result either marks a MediaDeleter as cancelled (kind 9) or reads an appearance from
 * the bundle and saves it for the host's folder in a coroutine on the host's lifecycle scope. A
 * menu click treats the target as a FolderActivity and then starts the paywall, sends a local
 * broadcast, starts selection, opens a duplicates cluster for the folder, or shows a dialog or
 * sheet. Every path casts the target without a check, so the target's class must match the kind
 * and the callback it is used for.
 */
package app.dispatch3

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import renmero.items.MediaAppearance
import kotlinx.coroutines.launch
import app.gallery.ui2.BaseFolderActivity
import app.transfer.MediaDeleter
import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.gallery.delete.DeleteFolderDialog
import app.gallery.ui2.openCluster
import app.media2.PlatformHelper
import app.rename.RenameFolderDialog
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.FolderActivity
import com.easy.apps.garbebex.activity.PaywallActivity
import renmero.items.Cluster

/**
 * Fragment-result listener whose target depends on kind. An instance built with a mismatched
 * target throws ClassCastException when a result arrives. (The roles of the original merged class
 * that serve library internals are in MultiCallbackLibraryKinds.kt, out of the build.)
 */
class MultiCallback(
    val kind: Int,
    val target: Any?
) : FragmentResultListener, PopupMenu.OnMenuItemClickListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            // Kind 9 only sets the flag. Other kinds expect a BaseFolderActivity target.
            9 -> {
                val owner = target as MediaDeleter
                owner.cancelled = true
            }

            else -> {
                val host = target as BaseFolderActivity
                // The folder name is read before the launch, so the save uses the name the host
                // has when the result arrives.
                val folderName = host.folderName
                // The flag defaults to false when the bundle lacks the key.
                val saveForGroup = bundle.getBoolean("is_save_for_group", false)
                // A missing "appearance" string throws NullPointerException here, before any save
                // is launched.
                val appearance = MediaAppearance.fromJson(bundle.getString("appearance")!!)
                // The save runs in the host's lifecycle scope, so it is cancelled if the host is
                // destroyed first.
                host.lifecycleScope.launch {
                    host.saveAppearance(saveForGroup, folderName, appearance)
                }
            }
        }
    }

    /** Kind 12: FolderActivity's toolbar menu (FolderToolbarClickListener kind 3). */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // The cast comes before the id check, so a wrong target fails even for ids this menu does
        // not handle.
        val activity = target as FolderActivity
        when (item.itemId) {
            R.id.premium -> activity.startActivity(
                Intent(
                    activity,
                    PaywallActivity::class.java
                )
            )

            R.id.selectAll -> {
                // This only broadcasts the "select_all" action to receivers registered with
                // LocalBroadcastManager in this process, and it selects nothing here.
                LocalBroadcastManager.getInstance(activity).sendBroadcast(
                    Intent("select_all")
                )
            }

            R.id.selectableMode -> {
                activity.selectablePlugin.selection.start()
            }

            R.id.duplicates -> {
                val duplicate = Cluster.Duplicate()
                // Limits the duplicates cluster to this folder's path.
                duplicate.folderFilter = activity.folder.path
                openCluster(activity, duplicate)
            }

            // The delete dialog opens once all-files access is granted.
            R.id.delete -> activity.allFilesPermissionLauncher.launch(true) { granted ->
                if (granted) DeleteFolderDialog().apply {
                    arguments = bundleOf("folder" to activity.folder.toString())
                }.show(activity.supportFragmentManager, "delete_folder")
            }
            R.id.group -> PlatformHelper.showGrouping(activity.supportFragmentManager, activity.folder.node())
            R.id.rename -> {
                val folder = activity.folder
                RenameFolderDialog().apply {
                    arguments = bundleOf(
                        "folder" to folder.toString()
                    )
                }.show(activity.supportFragmentManager, "set_name")
            }

            R.id.folderCover -> activity.pickCover()
            // The appearance sheet on its media page, for this folder (its result: kind 11).
            R.id.appearance -> app.gallery2.InterstitialFragment.show(
                activity.supportFragmentManager,
                activity.mediaAppearanceCache.getAppearance(activity.folderName),
                0,
                "folder",
                activity.mediaAppearanceCache.containFor(activity.folderName)
            )
            else -> return false
        }
        // Handled ids return true, and unknown ids return false above, so the menu can pass them
        // on.
        return true
    }
}
