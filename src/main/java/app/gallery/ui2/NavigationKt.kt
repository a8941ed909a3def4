/*
 * Starts the cover picker for a group item or the cluster screen for a cluster, passing each as
 * its string form in an extra.
 */
package app.gallery.ui2

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import renmero.items.Cluster
import renmero.items.GroupItem
import com.easy.apps.garbebex.activity.ClusterActivity
import com.easy.apps.garbebex.activity.CoverActivity

fun openCover(activity: FragmentActivity, groupItem: GroupItem) {
    val intent = Intent(activity, CoverActivity::class.java)
    intent.action = Intent.ACTION_PICK
    intent.putExtra("group_item", groupItem.toString())
    activity.startActivity(intent)
}

fun openCluster(activity: Activity, cluster: Cluster) {
    val intent = Intent(activity, ClusterActivity::class.java)
    // Copies the caller's extras and action so the cluster screen sees the same request; if the
    // caller has no intent this step is skipped.
    activity.intent?.let { callIntent ->
        intent.putExtras(callIntent)
        intent.action = callIntent.action
    }
    intent.putExtra("cluster", cluster.toString())
    activity.startActivityForResult(intent, 990)
}
