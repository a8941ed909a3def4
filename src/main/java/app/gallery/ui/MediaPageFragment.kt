/*
 * Shows media from the trash source, loading each thumbnail with isTrash = true. When the view is
 * created, it applies an update to trashMediaSource and filters the view model by the sorted media
 * types. It then shows the refresh indicator and attaches TrashRefreshListener to both
 * swipe-to-refresh and the activity's "update_folders" fragment result. Both refresh paths
 * therefore go through the same listener type.
 */
package app.gallery.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.clusters.LocalMediaSource
import app.folders.TrashMediaViewModel
import renmero.items.Media
import com.easy.apps.garbebex.databinding.PageFragmentBinding
import kotlinx.coroutines.launch

// Media page backed by the trash media source.
@SuppressLint("NotifyDataSetChanged")
class MediaPageFragment : HiltHistoryFragment<TrashMediaViewModel>() {

    /**
     * Must be assigned before onViewCreated, or the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var trashMediaSource: LocalMediaSource

    // Trash-specific media view-model.
    override val viewModel: TrashMediaViewModel by viewModels()

    /**
     * Returns the viewModels()-delegated instance, so every caller gets the same fragment-scoped
     * view model.
     */
    override fun createViewModel(): TrashMediaViewModel = viewModel

    override fun loadThumbnail(media: Media, view: ImageView) {
        // Runs in lifecycleScope, so a pending load is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch { loadThumbnailInto(media, view, isTrash = true) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        trashMediaSource.applyUpdate {}
        createViewModel().filterByTypes(sortedTypes().types())

        // If the binding is null, the refresh UI is skipped and only the fragment-result listener
        // below is registered.
        val pageBinding = binding as PageFragmentBinding?
        if (pageBinding != null) {
            pageBinding.swipeRefreshLayout.isRefreshing = true
            pageBinding.swipeRefreshLayout.setOnRefreshListener(TrashRefreshListener(this))
        }

        // Registered with this fragment as lifecycle owner, so results are delivered only while it
        // is at least started and the listener is dropped on destroy.
        requireActivity().supportFragmentManager.setFragmentResultListener("update_folders", this, TrashRefreshListener(this))
    }

    companion object {
        @JvmField
        val BITSET_BLANK = 0
    }
}
