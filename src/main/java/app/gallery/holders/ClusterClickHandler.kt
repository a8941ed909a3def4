/*
 * Click callback for a cluster cell, built from the holder, the cluster and a click type. Both
 * paths do nothing while the fragment's action mode is active. A tap either opens the trash
 * screen, warns with a toast while the duplicates scan runs, or navigates to the media gallery for
 * the cluster. The popup path inflates the cluster menu and adjusts it from the cluster's
 * properties. It then hands any chosen item to the fragment's onClusterItemActionClick.
 */
package app.gallery.holders

import android.content.Intent
import android.widget.Toast

import androidx.appcompat.widget.PopupMenu

import renmero.items.Cluster
import renmero.items.isDuplicate
import renmero.items.isSystem
import renmero.items.isTrash
import renmero.prefs.PrefSortGroup

import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.TrashActivity

import app.gallery.popupMenuBlocked
import app.gallery.ui.navigateToMediaGalleryFragment
import app.pages.ClusterPageFragment
import app.util3.AndroidUtils
import toast.ToastHelper

/**
 * Type 0 is a tap that opens the cluster. Any other type shows the cluster's popup menu anchored
 * at its cover. owner.mediaItemListener must be a ClusterPageFragment or the cast throws.
 */
class ClusterClickHandler(
    private val owner: ClusterViewHolder,
    private val cluster: Cluster,
    private val type: Int
) : () -> Unit {
    override operator fun invoke() {
        when (type) {
            0 -> {
                val r = owner.mediaItemListener as ClusterPageFragment
                if (r.sh.isActionModeActive) return
                // The trash cluster opens its own activity instead of the gallery fragment.
                if (cluster.isTrash) {
                    r.startActivity(
                        Intent(
                            r.activity,
                            TrashActivity::class.java
                        )
                    )
                    return
                } else if (cluster.isDuplicate &&
                    r.duplicateStore.isScanning()
                ) {
                    // The fragment's context is null once it is detached, so the app context is
                    // used for the toast then.
                    ToastHelper.makeText(
                        r.context ?: AndroidUtils.appContext,
                        R.string.wait_for_the_duplicates_scan_to_finish,
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                r.requireActivity().navigateToMediaGalleryFragment(
                    cluster
                )
            }
            else -> {
                val cover = owner.binding.cover
                val r = owner.mediaItemListener as ClusterPageFragment
                val activity = r.requireActivity()
                // The menu is also skipped while the shared popupMenuBlocked flag is set.
                if (popupMenuBlocked ||
                    r.sh.isActionModeActive
                ) return

                val popupMenu = PopupMenu(activity, cover, 0)
                activity.menuInflater.inflate(R.menu.cluster_item_ppopup_menu, popupMenu.menu)
                popupMenu.setForceShowIcon(true)
                val id = popupMenu.menu
                // Rename and edit are hidden for system clusters.
                id.findItem(R.id.rename)?.isVisible = !cluster.isSystem
                id.findItem(R.id.edit)?.isVisible = !cluster.isSystem
                // Sort shows only when the stored collection sort equals Manual. valueOf throws
                // IllegalArgumentException if the stored string is not a SortCollectionBy name.
                id.findItem(R.id.sort)?.isVisible = r.sortingHelper.prefSortGroup
                    .sortCollectionBy
                    .run(PrefSortGroup.SortCollectionBy::valueOf) ==
                    PrefSortGroup.SortCollectionBy.Manual
                id.findItem(R.id.hideSHow)?.let {
                    // This when is an expression with no else branch, so every Cluster subtype
                    // needs a branch. Each title names the action, for example a hidden Fav
                    // cluster gets the unhide_favs string.
                    it.setTitle(
                        when (cluster) {
                            is Cluster.CustomCluster -> if (cluster.isHidden) R.string.unhide_collection else R.string.hide_collection
                            is Cluster.Duplicate -> if (cluster.isHidden) R.string.unhide_duplicates else R.string.hide_duplicates
                            is Cluster.Fav -> if (cluster.isHidden) R.string.unhide_favs else R.string.hide_favs
                            is Cluster.History -> if (cluster.isHidden) R.string.unhide_history else R.string.hide_history
                            is Cluster.Pdf -> if (cluster.isHidden) R.string.unhide_pdf else R.string.hide_pdf
                            is Cluster.Safe -> if (cluster.isHidden) R.string.unhide_safe else R.string.hide_safe
                            is Cluster.Trash -> if (cluster.isHidden) R.string.unhide_trash else R.string.hide_trash
                        }
                    )
                    // The icon shows the result of the action: the visible icon for a hidden
                    // cluster, the invisible icon otherwise.
                    it.setIcon(if (cluster.isHidden) R.drawable.ic_visible else R.drawable.ic_invisible)
                }
                id.findItem(R.id.delete)?.run {
                    when {
                        // The trash cluster keeps its delete item, relabelled as clear trash.
                        // Other clusters lose it only when they are system clusters.
                        cluster.isTrash -> {
                            setIcon(R.drawable.ic_trash_design)
                            setTitle(R.string.clear_trash)
                        }
                        else -> isVisible = !cluster.isSystem
                    }
                }
                popupMenu.setOnMenuItemClickListener {
                    // The listener returns the fragment's result, which tells PopupMenu whether
                    // the click was handled.
                    r.onClusterItemActionClick(cluster, it)
                }
                popupMenu.show()
            }
        }
    }
}
