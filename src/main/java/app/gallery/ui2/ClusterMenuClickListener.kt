/*
 * Handles ClusterActivity's toolbar clicks for one cluster, and the type code picks the behaviour:
 * 0 opens the rename dialog, 1 starts sorting, and any other value builds the cluster options
 * popup. Each row of that popup is shown, hidden or disabled according to the cluster's kind, the
 * premium state and whether the list is empty. Its click handler then broadcasts a selection
 * action, opens a dialog, or hands the click to a new listener of this class or of
 * ClusterClickListener. The duplicates sort popup passes its clicks to ClusterFolderListener.
 */
package app.gallery.ui2

import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import renmero.items.Cluster
import renmero.items.isCustom
import renmero.items.isDuplicate
import renmero.items.isFolderDuplicate
import renmero.items.isHistory
import renmero.items.isSystem
import app.billing.PremiumChecker
import app.gallery2.SortDialog
import app.gallery2.SourceType
import app.rename.RenameClusterDialog
import app.gallery.delete.DeleteClusterDialog
import app.gallery.sendBroadcast
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.ClusterActivity

class ClusterMenuClickListener(
    private val cluster: Cluster,
    private val activity: ClusterActivity,
    private val type: Int
) : View.OnClickListener {

    /**
     * Passes type 2, which falls into the else branch, so a listener built this way always shows
     * the options popup.
     */
    constructor(activity: ClusterActivity, cluster: Cluster) : this(cluster, activity, 2)

    override fun onClick(view: View) {
        when (type) {
            0 -> { // showRenameDialog
                RenameClusterDialog().apply {
                    // The dialog receives the cluster as its string form, not as the object (this
                    // listener's cluster: inside apply, "cluster" would be the dialog's own).
                    arguments = bundleOf("cluster" to this@ClusterMenuClickListener.cluster.toString())
                }.show(activity.supportFragmentManager, "set_name")
            }

            1 -> { // triggerSorting
                // Duplicate clusters get their own popup, menu_sort_duplicates, whose items
                // ClusterFolderListener turns into an ImageOrder. Every other cluster uses the
                // shared sort dialog for media sources.
                if (cluster.isDuplicate) {
                    val menu = PopupMenu(activity, view, Gravity.BOTTOM)
                    activity.menuInflater.inflate(R.menu.menu_sort_duplicates, menu.menu)
                    menu.setOnMenuItemClickListener(ClusterFolderListener(activity))
                    menu.show()
                } else {
                    SortDialog.factory.showSortingDialog(
                        SourceType.Media,
                        activity.supportFragmentManager,
                        null
                    )
                }
            }

            else -> { // cluster options menu
                val menu = PopupMenu(activity, view, Gravity.BOTTOM)
                val inflater = activity.menuInflater
                inflater.inflate(R.menu.cluster_menu, menu.menu)
                // Popup menus leave item icons out unless this is set.
                menu.setForceShowIcon(true)
                // Each lookup uses ?. so an id missing from cluster_menu is skipped rather than
                // failing. Example: a duplicate cluster that is neither system nor custom shows
                // rename, delete, selectNewest and selectOldest, and hides group and edit.
                menu.menu.findItem(R.id.premium)?.setVisible(!PremiumChecker.isPremium())
                menu.menu.findItem(R.id.group)?.setVisible(!cluster.isDuplicate)
                menu.menu.findItem(R.id.rename)?.setVisible(!cluster.isSystem)
                menu.menu.findItem(R.id.delete)?.setVisible(!cluster.isSystem)
                menu.menu.findItem(R.id.edit)?.setVisible(cluster.isCustom)
                menu.menu.findItem(R.id.selectNewest)?.setVisible(cluster.isDuplicate)
                menu.menu.findItem(R.id.selectOldest)?.setVisible(cluster.isDuplicate)
                menu.menu.findItem(R.id.clearHistory)?.setVisible(cluster.isHistory)

                // With an empty list these items stay visible but are disabled.
                if (activity.viewModel.listAdapter.items.isEmpty()) {
                    menu.menu.findItem(R.id.selectableMode)?.setEnabled(false)
                    menu.menu.findItem(R.id.clusterCover)?.setEnabled(false)
                    menu.menu.findItem(R.id.selectNewest)?.setEnabled(false)
                    menu.menu.findItem(R.id.selectOldest)?.setEnabled(false)
                    menu.menu.findItem(R.id.selectAll)?.setEnabled(false)
                }
                // This runs after the empty-list block, so a folder-duplicate cluster ends with
                // clusterCover hidden whether or not it was disabled.
                if (cluster.isFolderDuplicate) {
                    menu.menu.findItem(R.id.appearance)?.setVisible(false)
                    menu.menu.findItem(R.id.clusterCover)?.setVisible(false)
                }
                menu.setOnMenuItemClickListener { item ->
                    // Selection items go out as the broadcasts ClusterActivity handles; rename
                    // opens the rename dialog, delete its confirm dialog, edit the rules dialog;
                    // the other rows as the folder screen's menu (MultiCallback kind 12) does.
                    when (item.itemId) {
                        R.id.selectAll -> sendBroadcast("select_all")
                        R.id.selectNewest -> sendBroadcast("select_newest")
                        R.id.selectOldest -> sendBroadcast("select_oldest")
                        // Makes a type-0 listener for the same cluster and calls it at once, so
                        // this row opens the same rename dialog as that listener.
                        R.id.rename -> ClusterMenuClickListener(cluster, activity, 0).onClick(view)
                        R.id.delete -> DeleteClusterDialog().apply {
                            arguments = bundleOf("cluster" to this@ClusterMenuClickListener.cluster.toString())
                        }.show(activity.supportFragmentManager, "delete_cluster")
                        // the rules dialog on the cluster the list shows; its "update_cluster" result reloads it
                        R.id.edit -> app.gallery2.CreateClusterDialog().apply {
                            // Reads the view model's cluster, not this listener's field, which
                            // still holds the cluster given at construction.
                            arguments = bundleOf("cluster" to this@ClusterMenuClickListener.activity.viewModel.cluster.toString())
                        }.show(activity.supportFragmentManager, "create_cluster")
                        R.id.premium -> activity.startActivity(android.content.Intent(activity, com.easy.apps.garbebex.activity.PaywallActivity::class.java))
                        R.id.selectableMode -> activity.selectablePlugin.selection.start()
                        R.id.group -> app.media2.PlatformHelper.showGrouping(activity.supportFragmentManager, activity.folderName)
                        R.id.clusterCover -> ClusterClickListener(activity, 2).onClick(view)
                        // The cache is cleared before the broadcast, so any receiver that reloads
                        // sees the emptied history.
                        R.id.clearHistory -> { activity.historyMediaCache.clearAll(); sendBroadcast("update_all") }
                        // the appearance sheet on its media page, for this collection (its result: MultiCallback kind 11)
                        R.id.appearance -> app.gallery2.InterstitialFragment.show(
                            activity.supportFragmentManager,
                            activity.mediaAppearanceCache.getAppearance(activity.folderName),
                            0,
                            "cluster",
                            activity.mediaAppearanceCache.containFor(activity.folderName)
                        )
                        else -> return@setOnMenuItemClickListener false
                    }
                    true
                }
                menu.show()
            }
        }
    }
}
