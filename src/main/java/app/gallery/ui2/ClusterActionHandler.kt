/*
 * Acts as a one-argument callback for the cluster screen, where the constructor's type picks the
 * job: resetting the folder list, reacting to Intent actions, closing the screen with an optional
 * interstitial first, finishing, or clearing the banner margin. Every branch returns Unit. Type 1
 * and the fallback branch cast p1 and throw on a mismatch, while the other types ignore it.
 */
package app.gallery.ui2

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import renmero.items.Cluster
import com.easy.apps.garbebex.activity.ClusterActivity
import gallery.thumbnail.loadFileThumbnail
import kotlinx.coroutines.launch
import app.folders.MediaViewModel
import app.gallery.ui.PageBindingAction
import java.io.File

class ClusterActionHandler(private val activity: ClusterActivity, private val type: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        when (type) {
            0->{
                MediaViewModel.resetFolders(activity.viewModel.viewModel)
            }
            1->{
                // Actions not matched below are ignored; a non-Intent argument throws here.
                val data = p1 as Intent
                when (data.action) {
                    "select_oldest" -> {
                        // Keeps the newest file of each group and selects the older ones.
                        activity.lifecycleScope.launch {
                            activity.viewModel.selectDuplicates(false)
                        }
                    }
                    "select_newest" -> {
                        // Keeps the oldest file of each group and selects the newer ones.
                        activity.lifecycleScope.launch {
                            activity.viewModel.selectDuplicates(true)
                        }
                    }

                    "select_all" -> {
                        activity.viewModel.selectAll()
                    }
                    "cluster_deleted" -> {
                        activity.onBackPressedDispatcher.onBackPressed()
                    }

                    "update_all" -> {
                        // When Cluster.from yields null the current cluster stays, and the cover
                        // and title below are still refreshed from it.
                        Cluster.from(data.getStringExtra("cluster"))?.let { c -> activity.cluster = c }
                        val coverPath = activity.groupCoverCache.getCover(activity.cluster.node())
                        // A cached cover path replaces the cluster's cover and loads its
                        // thumbnail; no cached cover clears the path but leaves the shown image as
                        // it is.
                        if (coverPath == null) {
                            activity.cluster.coverPath = null
                        } else {
                            activity.cluster.coverPath = coverPath
                            activity.binding().cover.loadFileThumbnail(File(coverPath)) { null }
                        }
                        activity.binding().title.text = activity.cluster.name
                        MediaViewModel.resetFolders(activity.viewModel.viewModel)
                    }
                }
            }

            2->{
                // Favourites and trash screens close at once with no ad.
                if (activity.isFavOrTrash) {
                    activity.finish()
                } else {
                    val interstitialLoader = activity.interstitialLoader
                    // Closing goes through a type-3 handler so both the ad path and the skip path
                    // end in finish().
                    val onClosed = ClusterActionHandler(activity, 3)
                    if (interstitialLoader.shouldShowAd()) {
                        interstitialLoader.showAd(activity) { onClosed.invoke(it) }
                    } else {
                        val prefAds = interstitialLoader.prefAds
                        // Counts a skipped interstitial, for example 2 becomes 3, and then closes.
                        prefAds.interSkipCount = prefAds.interSkipCount + 1
                        onClosed.invoke(false)
                    }
                }
            }

            3->{
                activity.finish()
            }

            else -> {
                // False clears the page's bottom margin (no banner) and applies it, and true does
                // nothing. The cast throws if p1 is not a Boolean.
                val n = p1 as Boolean
                if (!n) {
                    activity.viewModel.recyclerViewBottomMargin = 0
                    activity.viewModel.withBinding(PageBindingAction(activity.viewModel, 1))
                }
            }
        }

        return Unit
    }

}
