/*
 * Serves as the per-activity dependency component, holding the two app-level components and the
 * Activity. Each create or register method builds a new object bound to that activity on every
 * call, and nothing is cached between calls. getHiltInternalFactoryFactory pairs the set of
 * view-model class names with a ViewModelCBuilder built from the two app components only, so view
 * models get their dependencies from the app level rather than from the activity. The favorites
 * store gets its cache through the app component's provider.
 */
package app.di3

import analytics.PermissionHost
import android.app.Activity
import app.gallery.ui2.EditMarker
import app.gallery.ui2.GalleryMarker
import app.gallery.ui2.MediaMarker
import app.gallery.ui2.SelectionMarker
import app.media.SearchController
import app.media.SelectionHolder
import app.media.SelectionMenuController
import app.media.cache.ImageData
import app.util2.DataHolder
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap
import renmero.repo.pref_media_cache.PrefFavoriteMediaCache

class ActivityProvider(
    val dependencies: AppComponent2,
    val sharedState: AppComponent,
    val activity: Activity,
) : MediaMarker, SelectionMarker, EditMarker, GalleryMarker, ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint {

    val self: ActivityProvider = this

    fun registerLaunchers(): PermissionHost {
        return PermissionHost(activity)
    }

    fun createTaskRunner(): DataHolder {
        // Returns a new DataHolder on every call, and only the integer argument tells this apart
        // from createEventBus.
        return DataHolder(activity, 9)
    }

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
        // Keys are the class names of the Hilt view models, matched against modelClass.name
        val keys = HashMap<String, Boolean>(9)
        // Null entries are skipped and a duplicate name just overwrites the same key. The capacity
        // of 9 is only a sizing hint, so more names still fit.
        for (name in ViewModelCBuilder.VIEW_MODELS) if (name != null) keys[name] = true
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            LazyClassKeyMap.of(keys),
            ViewModelCBuilder(dependencies, sharedState),
        )
    }

    fun createSettingsStore(): SelectionHolder {
        return SelectionHolder(activity)
    }

    fun createMediaStream(): ImageData {
        // The cast is checked at run time and throws ClassCastException if the host activity is
        // not a ComponentActivity.
        return ImageData(activity as androidx.activity.ComponentActivity)
    }

    fun createEventBus(): DataHolder {
        return DataHolder(activity, 10)
    }

    fun createPreferenceStore(): SearchController {
        return SearchController(activity)
    }

    fun createFavoritesStore(): SelectionMenuController {
        // The provider is queried on each call, and the cast throws if it yields anything other
        // than a PrefFavoriteMediaCache.
        val cache = dependencies.prefFavoriteMediaCacheProvider.get() as PrefFavoriteMediaCache
        return SelectionMenuController(activity, cache)
    }
}
