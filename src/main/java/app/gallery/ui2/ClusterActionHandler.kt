package app.gallery.ui2

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import renmero.items.Cluster
import com.easy.apps.garbebex.activity.ClusterActivity
import imaging.loadFileThumbnail
import kotlinx.coroutines.launch
import app.folders.MediaViewModel
import app.gallery.ui.PageBindingAction
import thumbnails.ThumbnailOptions
import java.io.File

/**
 * The type chooses the action, and every branch returns Unit. Type 3 only finishes, and any type
 * above 3 expects a Boolean argument.
 */
class ClusterActionHandler(private val activity: ClusterActivity, private val type: Int) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        when (type) {
            0->{
                MediaViewModel.resetFolders(activity.viewModel.folders())
            }
            1->{
                val data = p1 as Intent
                when (data.action) {
                    "select_oldest" -> {
                        activity.lifecycleScope.launch {
                            selectOldest(activity)
                        }
                    }
                    "select_newest" -> {
                        activity.lifecycleScope.launch {
                            selectNewest(activity)
                        }
                    }

                    "select_all" -> {
                        activity.viewModel.selectAll()
                    }
                    "cluster_deleted" -> {
                        activity.onBackPressedDispatcher.d()
                    }

                    "update_all" -> {
                        // The current cluster is kept when the extra is missing or Cluster.from
                        // returns null.
                        Cluster.from(data.getStringExtra("cluster"))?.let { c -> activity.cluster = c }
                        val coverPath = activity.prefs().getCover(activity.cluster.node())
                        // A null cover only clears the path; the cover view is not reloaded, so
                        // any earlier thumbnail remains.
                        if (coverPath == null) {
                            activity.cluster.coverPath = null
                        } else {
                            activity.cluster.coverPath = coverPath
                            activity.binding().cover.loadFileThumbnail(File(coverPath), ThumbnailOptions(12))
                        }
                        activity.binding().title.text = activity.cluster.getName()
                        MediaViewModel.resetFolders(activity.viewModel.folders())
                    }
                }
            }

            2->{
                if (activity.isFavOrTrash()) {
                    activity.finish()
                } else {
                    val interstitialLoader = activity.interstitialLoader
                    // Type 3 just finishes, so the activity closes whether the ad is shown or
                    // skipped.
                    val onClosed = ClusterActionHandler(activity, 3)
                    if (interstitialLoader.canShow()) {
                        interstitialLoader.show(activity, onClosed)
                    } else {
                        val prefAds = interstitialLoader.prefAds
                        // Each skipped chance raises the stored count by one, e.g. 2 becomes 3.
                        // The false argument is ignored by type 3.
                        prefAds.setInterSkipCount(prefAds.getInterSkipCount() + 1)
                        onClosed.invoke(false)
                    }
                }
            }

            3->{
                activity.finish()
            }

            else -> {
                // False resets to position 0 and rebinds pages, and true does nothing. The cast
                // throws if p1 is not a Boolean.
                val n = p1 as Boolean
                if (!n) {
                    activity.viewModel.setPosition(0)
                    activity.viewModel.runAction(PageBindingAction(activity.viewModel, 1))
                }
            }
        }

        return Unit
    }

}
