/*
 * Main tab page on BasePageFragment that fills its injected fields by hand from the app component
 * on first attach. It supplies Hilt's fragment view-model factory for ScanFoldersViewModel and
 * filters that model by the enabled media types once the view exists. Swipe-to-refresh and the
 * "update_main" fragment result both go to MainRefreshListener, and its appearance is read from
 * the cache entry stored under "main".
 */
package app.pages

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.clusters.MediaCacheManager
import app.di2.FragmentComponentManager
import app.di3.AppServices
import app.state3.MediaRepository
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import renmero.prefs.PrefAppearance
import renmero.prefs.PrefTypes
import renmero.repo.pref_media_cache.PrefCreatedFoldersCache
import renmero.repo.pref_media_cache.PrefManualSortingFoldersCache
import app.folders.ScanFoldersViewModel
import app.gallery.ui.BasePageFragment
import renmero.repo.pref_media_cache.PrefMediaAppearanceCache
import com.easy.apps.garbebex.databinding.PageFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@SuppressLint("NotifyDataSetChanged")
@AndroidEntryPoint
class MainFragment: BasePageFragment(), GeneratedComponentManager<Any> {

    companion object {
        const val mainTabIndex = 0
    }

    @Inject lateinit var mediaAppearanceCache: PrefMediaAppearanceCache

    override val viewModel: ScanFoldersViewModel by viewModels()

    // Hand-written Hilt injection (no annotation processing): the fragment component gives the
    // app component, whose providers fill the fields on the first attach.
    private val componentManager by lazy { FragmentComponentManager(this) }
    /**
     * Keeps the providers from being called again when the fragment is detached and reattached.
     */
    private var injected = false

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory with Hilt's, so viewModels() can create Hilt view models for this
     * fragment.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            // Each field takes a fresh value from its provider's get(); a cast throws if a
            // provider yields another type.
            val component = (generatedComponent() as AppServices).component
            mediaRepository = component.mediaRepositoryProvider.get() as MediaRepository
            prefTypes = component.prefTypesProvider.get() as PrefTypes
            prefAppearance = component.prefAppearanceProvider.get() as PrefAppearance
            storeMediaSource = component.mediaCacheManagerProvider.get() as MediaCacheManager
            prefManualSortingFoldersCache = component.prefManualSortingFoldersProvider.get() as PrefManualSortingFoldersCache
            prefCreatedFoldersCache = component.prefCreatedFoldersProvider.get() as PrefCreatedFoldersCache
            mediaAppearanceCache = component.prefMediaAppearanceCacheProvider.get() as PrefMediaAppearanceCache
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so a recreated view picks up the currently enabled types.
        viewModel.filterByTypes(prefTypes.types())

        (binding as PageFragmentBinding?)
            ?.swipeRefreshLayout
            ?.setOnRefreshListener(MainRefreshListener(this))
        // Delivered only while this fragment is at least started, because the fragment is the
        // lifecycle owner.
        requireActivity().supportFragmentManager
            .setFragmentResultListener("update_main", this, MainRefreshListener(this))
    }

    override fun syncAppearance() {
        // The stored "main" appearance is copied into the existing appearance object instead of
        // replacing it.
        mediaAppearance.copyFrom(mediaAppearanceCache.getAppearance("main"))
    }
}
