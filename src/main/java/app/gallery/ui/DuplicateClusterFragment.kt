/*
 * Shows the media of one cluster, which arrives as a string in the "cluster" argument and is
 * parsed with Cluster.from. The cluster is handed to the list adapter and the view model before
 * media is loaded for the preferred types. Results posted to the activity's fragment manager under
 * "update_cluster" or "update_clusters" trigger a reload, and the first one also swaps in the
 * edited cluster. Selection helpers either select every listed media or group media by MD5 and
 * select all but one per group.
 */
package app.gallery.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import renmero.items.Cluster
import renmero.items.Media
import renmero.items.isDuplicate
import renmero.repo.pref_media_cache.PrefMediaAppearanceCache
import dagger.hilt.android.AndroidEntryPoint
import app.gallery.ui2.BaseFolderActivity
import app.media.cache.Md5Repository
import javax.inject.Inject
import app.folders.DuplicateClusterViewModel

@AndroidEntryPoint
@SuppressLint("NotifyDataSetChanged, UnsafeOptInUsageError")
class DuplicateClusterFragment : InjectableBaseFragment<DuplicateClusterViewModel>() {

    @Inject
    lateinit var md5MediaCache: Md5Repository
    @Inject
    lateinit var mediaAppearanceCache: PrefMediaAppearanceCache

    override val viewModel: DuplicateClusterViewModel by viewModels()

    /**
     * Set in onViewCreated and replaced whenever an "update_cluster" result arrives.
     */
    lateinit var cluster: Cluster

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both the argument and its parse must be non-null; otherwise this throws
        // NullPointerException before anything else is set up.
        val cluster = Cluster.from(requireArguments().getString("cluster")!!)!!
        this.cluster = cluster
        listAdapter.isDuplicate = cluster.isDuplicate
        viewModel.cluster = cluster
        (activity as? BaseFolderActivity)?.viewBinding?.title?.text = cluster.name
        // The cluster is put on the adapter and view model before the base setup runs, and media
        // is only requested after it.
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadMedia(prefTypes.types())

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "update_cluster",
            this
        ) { _, result ->
            // An edit (CreateClusterDialog) hands back the cluster with its new rules and name.
            Cluster.from(result.getString("cluster"))?.let { this.cluster = it; viewModel.cluster = it; (activity as? com.easy.apps.garbebex.activity.ClusterActivity)?.cluster = it; (activity as? BaseFolderActivity)?.viewBinding?.title?.text = it.name }
            // Reloads even when the result carries no readable cluster, in which case the old one
            // stays in place.
            viewModel.loadMedia(prefTypes.types())
        }
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "update_clusters",
            this
        ) { _, _ ->
            viewModel.loadMedia(prefTypes.types())
        }
    }

    override fun syncAppearance() {
        // Reads the lateinit cluster, so this must not run before onViewCreated has assigned it.
        mediaAppearance.copyFrom(mediaAppearanceCache.getAppearance(cluster.node()))
    }

    /** Selects every media of this page ("select_all"). */
    fun selectAll() = selectionViewModel().selection.updateSelection(
        listAdapter.items.filterIsInstance<Media>().map { it.path }.toMutableList()
    )

    // Selects every media of each MD5 group except the one kept by modification date
    suspend fun selectDuplicates(longestCount: Boolean) {
        val selectedPaths = mutableSetOf<String>()
        @Suppress("UNCHECKED_CAST")
        val md5Map = md5MediaCache.loadAllHashes() as Map<String, String>? ?: emptyMap()
        val mediasByMd5 = mutableMapOf<String, MutableList<Media>>()

        listAdapter.items.asSequence().filterIsInstance<Media>().forEach { media ->
            val md5 = md5Map[media.path] ?: md5MediaCache.findOrComputeMd5(media.path).md5
            // Media with equal MD5 end up in the same list, in adapter order.
            mediasByMd5.getOrPut(md5) { mutableListOf() }.add(media)
        }

        mediasByMd5.forEach { (_, medias) ->
            val itemToKeep = if (longestCount) {
                medias.minByOrNull { it.dateModify } // oldest file
            } else {
                medias.maxByOrNull { it.dateModify } // newest file
            }

            // A group of one keeps its only item, so unique files are never selected.
            medias.forEach { media ->
                if (media != itemToKeep) {
                    selectedPaths.add(media.path)
                }
            }
        }

        // Replaces the current selection rather than adding to it.
        selectionViewModel().selection.updateSelection(selectedPaths.toMutableList())
        withBinding { }
    }
}
