/*
 * Binds a Cluster to a folder tile and turns PrefAppearance settings into sizes, visibility and
 * text. The init block applies corner radius and margins once per holder and wires tap and long
 * press to ClusterClickHandler for whatever cluster is bound at that moment. bindCluster must run
 * for every reuse: it stores currentCluster first, then fills the name with search highlighting,
 * the count, the info line, the cover thumbnail, the empty label and the progress bar. All of
 * these read the same PrefAppearance and, for the info line, the current MediaSorter.
 */
package app.gallery.holders

import adapters.ClusterAdapter
import adapters.ClusterItemListener
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import renmero.items.Cluster
import renmero.items.Item
import renmero.prefs.PrefAppearance
import renmero.prefs.PrefAppearance.InfoType
import renmero.prefs.PrefSortGroup.SortCollectionBy
import com.easy.apps.garbebex.App
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.holders.folder.FolderViewBinding
import app.gallery.highlightTerm
import app.filter.TextFilter
import app.gallery.MediaSorter
import app.media.SearchController
import gallery.thumbnail.ThumbnailUtils
import app.animation.ViewUtils
import app.util3.AndroidUtils
import androidx.recyclerview.widget.RecyclerView
import java.io.File

class ClusterViewHolder(
    val binding: FolderViewBinding,
    val mediaItemListener: ClusterItemListener,
    val adapter: ClusterAdapter,
): RecyclerView.ViewHolder(binding.root) {
    /**
     * Read by the click listeners at event time, so it must be set before the tile can be tapped;
     * while it is null, taps do nothing.
     */
    var currentCluster: Cluster? = null
    init {
        val prefAppearance: PrefAppearance = (AndroidUtils.getAppContext() as App).prefAppearance
        binding.apply {
            coversBox.apply {
                val radius = prefAppearance.clusterCorners
                // The dp preference is scaled by density and truncated, e.g. 5 dp at density 2.75
                // gives 13.75, stored as 13f.
                this.radius = (radius * itemView.context.resources.displayMetrics.density).toInt().toFloat()
                val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
                val margin = (prefAppearance.clusterMargin *
                        itemView.context.resources.displayMetrics.density).toInt()
                layoutParams.leftMargin = margin
                layoutParams.topMargin = margin
                layoutParams.rightMargin = margin
                layoutParams.bottomMargin = margin
                // Reassigning layoutParams makes the view request a new layout with the changed
                // margins.
                this.layoutParams = layoutParams
            }
        }

        // A tap opens the cluster; a long press shows its popup menu (see ClusterClickHandler).
        itemView.setOnClickListener {
            currentCluster?.let { ClusterClickHandler(this, it, 0).invoke() }
        }

        itemView.setOnLongClickListener {
            currentCluster?.let { ClusterClickHandler(this, it, 1).invoke() }
            // Returning true consumes the long press, so a click is not also delivered for it.
            true
        }
    }

    fun bindCluster(item: Cluster) {
       // Stored before anything else so that the listeners set up in init act on this cluster from
       // now on.
       currentCluster = item

        val prefAppearance: PrefAppearance = (AndroidUtils.getAppContext() as App).prefAppearance

        binding.apply {
            pinned.visibility = View.GONE

            check.visibility = View.GONE

            nameTV.apply {
                if (prefAppearance.clusterDisplayName) {
                    visibility = View.VISIBLE
                    textSize = prefAppearance.clusterNameSize

                    // Only a TextFilter supplies a term; any other filter, or a null searchText,
                    // yields an empty term.
                    val text = SearchController.currentFilter.let {
                        if (it is TextFilter) it.searchText ?: ""
                        else ""
                    }
                    highlightTerm(item.name, text)

                } else {
                    visibility = View.GONE
                }
            }

            mediaCountTV.apply {
                if (prefAppearance.clusterDisplayCount) {
                    // For the listed view types the count gets the localized word in lowercase,
                    // e.g. "12 objects"; other types show just "12".
                    val objects = if (prefAppearance.clusterViewType in arrayOf(0, 2, 3, 4))
                        " " + AndroidUtils.appContext.getString(R.string.objects).lowercase()
                    else ""

                    visibility = View.VISIBLE
                    textSize = prefAppearance.clusterCountSize
                    text = "${item.mediaCount}$objects"
                } else {
                    visibility = View.GONE
                }
            }

            info.apply {
                // Hidden when the preference is off or the cluster is empty, whatever the info
                // type.
                if (prefAppearance.clusterDisplayInfo && !item.isEmpty) {
                    textSize = prefAppearance.clusterInfoSize
                    // valueOf throws IllegalArgumentException if the stored string is not the name
                    // of an InfoType constant.
                    when (InfoType.valueOf(prefAppearance.clusterInfoType)) {
                        InfoType.Size -> {
                            text = Item.sizeFormatted(item.size)
                            visibility = View.VISIBLE
                        }
                        InfoType.SizeAndResolution -> {

                        }
                        InfoType.DateModify -> {
                            text = Item.dateModifiedFormatted(item)
                            visibility = View.VISIBLE
                        }
                        InfoType.DateTaken -> {
                            text = Item.dateModMedia(item.dateTaken)
                            visibility = View.VISIBLE
                        }
                        InfoType.Tags -> {

                        }
                        InfoType.Location -> {

                        }
                        InfoType.Resolution -> {

                        }
                        // Auto shows the value the collections are sorted by; Name, Count and
                        // Manual have no matching info value, so the line is hidden for them.
                        InfoType.Auto -> {
                            MediaSorter.instance?.let { sorter ->

                                when (SortCollectionBy.valueOf(sorter.prefSortGroup.sortCollectionBy)) {
                                    SortCollectionBy.DateTaken -> {
                                        text = Item.dateModMedia(item.dateTaken)
                                        visibility = View.VISIBLE
                                    }
                                    SortCollectionBy.DateModify -> {
                                        text = Item.dateModifiedFormatted(item)
                                        visibility = View.VISIBLE
                                    }
                                    SortCollectionBy.Size -> {
                                        text = Item.sizeFormatted(item.size)
                                        visibility = View.VISIBLE
                                    }
                                    SortCollectionBy.Name -> {
                                        visibility = View.GONE
                                    }
                                    SortCollectionBy.Count -> {
                                        visibility = View.GONE
                                    }
                                    SortCollectionBy.Manual -> {
                                        visibility = View.GONE
                                    }
                                }
                            }
                        }
                    }
                } else {
                    visibility = View.GONE
                }
            }

            nameTV.apply {
                // editor.CoverCallback (kind 11, the after-layout action for the name) does not exist
                // in the tree; nothing more is done once the name is laid out.
                ViewUtils.runAfterLayout(
                        targetView = this,
                        doAction = Runnable { }
                )

            }

            // Copied to a local so the null check smart-casts; it is the same object as item.
            val cluster = currentCluster

            if (cluster != null) {
                // Without an explicit cover path, the first media's thumbnail is used; with no
                // media at all, the cover image is cleared so a recycled tile does not keep an
                // older picture.
                if (cluster.coverPath == null) {
                    val firstMedia = cluster.firstMedia
                    if (firstMedia != null) {
                        ThumbnailUtils.loadFolderThumbnail(
                                view = binding.cover,
                                media = firstMedia,
                                loadDone = { }
                        )
                    } else {
                        cover.setImageDrawable(null)
                    }
                } else {
                    ThumbnailUtils.loadFileThumbnail(
                            view = binding.cover,
                            file = File(cluster.coverPath!!),
                            loadDone = { }
                    )
                }
            }

            emptyTV.apply {
                // The empty label appears only once loading has finished and the cluster still has
                // no first media.
                visibility = if (!item.isLoading && item.firstMedia == null)
                    View.VISIBLE
                else
                    View.GONE
            }

            // Looked up by id and checked for null, so layouts without a progress bar are handled.
            val progress = root.findViewById<ProgressBar>(R.id.progress)
            if (progress != null) {
                // Visibility is written only when it disagrees with isLoading.
                if (item.isLoading != (progress.visibility == View.VISIBLE)) {
                    progress.visibility = if (item.isLoading) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
