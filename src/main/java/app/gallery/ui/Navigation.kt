package app.gallery.ui

import androidx.fragment.app.FragmentActivity
import app.gallery.ui2.openCluster
import renmero.items.Cluster

/** Opens the cluster screen for cluster (same as app.gallery.ui2.openCluster). */
fun FragmentActivity.navigateToMediaGalleryFragment(cluster: Cluster) = openCluster(this, cluster)
