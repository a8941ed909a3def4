package app.pages

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.folders.ScanFoldersViewModel
import app.gallery.ui.BasePageFragment
import renmero.repo.pref_media_cache.PrefMediaAppearanceCache
import com.easy.apps.garbebex.databinding.PageFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Main tab page. Its ScanFoldersViewModel is scoped to this fragment and loads media for the
 * enabled types.
 */
@SuppressLint("NotifyDataSetChanged")
@AndroidEntryPoint
class MainFragment: BasePageFragment() {

    companion object {
        const val mainTabIndex = 0
    }

    @Inject lateinit var mediaAppearanceCache: PrefMediaAppearanceCache

    override val viewModel: ScanFoldersViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, including a return from the back stack.
        viewModel.filterByTypes(prefTypes.types())

        (binding as PageFragmentBinding?)
            ?.swipeRefreshLayout
            ?.setOnRefreshListener(MainRefreshListener(this))
        // The same listener type handles swipe and "update_main" results. Results with loader=true
        // also show the spinner.
        requireActivity().supportFragmentManager
            .setFragmentResultListener("update_main", this, MainRefreshListener(this))
    }

    override fun syncAppearance() {
        // mediaAppearance is not reassigned. Values from the "main" cache entry are applied to it.
        mediaAppearance.copyFrom(mediaAppearanceCache.getAppearance("main"))
    }
}
