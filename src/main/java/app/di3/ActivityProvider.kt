package app.di3

import analytics.PermissionHost
import android.app.Activity
import app.gallery.lock.LockMarker
import app.gallery.screens.CropMarker
import app.gallery.screens.PickerMarker
import app.gallery.screens.PlayerMarker
import app.gallery.ui2.AlbumMarker
import app.gallery.ui2.EditMarker
import app.gallery.ui2.FolderMarker
import app.gallery.ui2.GalleryMarker
import app.gallery.ui2.MediaMarker
import app.gallery.ui2.SearchMarker
import app.gallery.ui2.SelectionMarker
import app.gallery.ui2.SettingsMarker
import app.gallery.ui2.TrashMarker
import app.gallery.ui2.VaultMarker
import app.gallery.ui2.ViewerMarker
import app.gallery.widget.WidgetMarker
import app.hilt.internal.GeneratedComponentMarker
import app.hilt.lifecycle.ViewModelFactoryEntryPoint
import app.hilt.managers.ComponentBuilderEntryPoint
import app.keys.ClassKeyMap
import app.media.PlaylistStore
import app.media.SearchController
import app.media.SelectionHolder
import app.media.cache.ImageData
import app.media.cache.MultiDispatchHolder
import app.util2.DataHolder
import app.viewmodel.ViewModelComponentBuilder
import com.google.common.collect.ImmutableMap

/**
 * This one object serves as every marker and entry point. Each create method builds a new instance
 * tied to this activity.
 */
class ActivityProvider(
    val dependencies: AppComponent2,
    val sharedState: AppComponent,
    val activity: Activity,
) : MediaMarker, SelectionMarker, EditMarker, GalleryMarker, ViewerMarker, AlbumMarker, FolderMarker,
    SearchMarker, SettingsMarker, TrashMarker, VaultMarker, PickerMarker, CropMarker, PlayerMarker,
    WidgetMarker, LockMarker, ViewModelFactoryEntryPoint, ComponentBuilderEntryPoint, GeneratedComponentMarker {

    val self: ActivityProvider = this

    override fun registerLaunchers(): PermissionHost {
        return PermissionHost(activity)
    }

    override fun createTaskRunner(): DataHolder {
        // Only the second argument differs from the DataHolder built in createEventBus.
        return DataHolder(activity, 9)
    }

    override fun createRepository(): MultiDispatchHolder {
        // Keys are the class names that can be looked up at runtime
        val keys = ImmutableMap.builderWithExpectedSize<String, Boolean>(9)
            .put("xa.i", true)
            .put("xa.s", true)
            .put("xa.g0", true)
            .put("wa.a", true)
            .put("xa.n0", true)
            .put("xa.d1", true)
            .put("wa.b", true)
            .put("wa.c", true)
            .put("xa.g1", true)
            .build()
        return MultiDispatchHolder(
            ClassKeyMap(keys, 1),
            28,
            ViewModelComponentBuilder(dependencies, sharedState),
        )
    }

    override fun createSettingsStore(): SelectionHolder {
        return SelectionHolder(activity)
    }

    override fun createMediaStream(): ImageData {
        return ImageData(activity)
    }

    override fun createEventBus(): DataHolder {
        return DataHolder(activity, 10)
    }

    override fun createPreferenceStore(): SearchController {
        return SearchController(activity)
    }

    override fun createFavoritesStore(): PlaylistStore {
        // The cache is fetched through get() on each call and is not held by this provider.
        val cache = dependencies.favoriteCache.get()
        return PlaylistStore(activity, cache)
    }
}
