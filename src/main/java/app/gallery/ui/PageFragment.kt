/*
 * Shows the media of one folder, taken from the required folderPath argument, which is handed to
 * the view model when the view is created. Pull-to-refresh and "update_folders" fragment results
 * are both handled by SyncRefreshListener. syncAppearance copies that folder's saved appearance
 * from the cache. When a start media path is given, the page scrolls to that item and opens it.
 */
package app.gallery.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import renmero.repo.pref_media_cache.PrefMediaAppearanceCache
import app.args.FragmentArgument
import app.folders.FolderMediaViewModel
import com.easy.apps.garbebex.databinding.PageFragmentBinding
import kotlinx.coroutines.launch

@SuppressLint("NotifyDataSetChanged")
class PageFragment : HiltMediaFragment<FolderMediaViewModel>() {


    override fun createViewModel(): FolderMediaViewModel {
        return viewModel
    }

    override val viewModel: FolderMediaViewModel by viewModels()

    private val folderPath: String by FragmentArgument.REQUIRED
    override fun syncAppearance() {
        mediaAppearance.copyFrom(mediaAppearanceCache.getAppearance(folderPath))
    }

    lateinit var mediaAppearanceCache: PrefMediaAppearanceCache
    private val startMediaPath: String? by FragmentArgument.OPTIONAL
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        createViewModel().setFolderPath(folderPath)
        (binding as PageFragmentBinding?)?.swipeRefreshLayout?.setOnRefreshListener(
            SyncRefreshListener(this@PageFragment)
        )
        super.onViewCreated(view, savedInstanceState)
        // Registered against this fragment as lifecycle owner, so the fragment manager drops the
        // listener when the fragment is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "update_folders",
            this@PageFragment,
            SyncRefreshListener(this@PageFragment)
        )
        // Runs only when the optional argument was supplied; the task itself waits for the adapter
        // to have items.
        startMediaPath?.let {
            lifecycleScope.launch {
                ScrollToMediaPathTask(this@PageFragment, it).run(this)
            }
        }
    }

    companion object {
        val factory = BindingInflater(3)
    }


}
