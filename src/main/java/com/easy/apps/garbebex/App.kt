/*
 * Loads the preference objects and media configuration from the generated component once, then
 * runs app-wide startup in a fixed order. onCreate first fills the lateinit fields through
 * injectOnce, because every later step reads them. It then sets the app context, initialises the
 * registry, clears old folder paths, resets the started flag and applies the saved theme. Finally
 * it registers a single media observer and starts the media trigger.
 */
package com.easy.apps.garbebex

import android.app.Application
import android.provider.MediaStore
import app.util3.AndroidUtils
import renmero.prefs.PrefAppearance
import renmero.prefs.PrefSettings
import renmero.repo.pref_media_cache.PrefActualFolders
import bundles.BundleUtils
import dagger.hilt.internal.GeneratedComponentManager
import app.gallery.AppFlags
import app.gallery.setDefaultNightMode2
import app.garbebex.core.DelegatingHandler
import app.di3.AppComponent2
import app.di2.FragmentComponentManager
import media.MediaStoreConfig
import registry.ComponentRegistry

class App : Application(), GeneratedComponentManager<Any> {
    init {
        // raise the parallelism of the coroutine IO dispatcher
        System.setProperty("kotlinx.coroutines.io.parallelism", "256")
    }

    lateinit var prefAppearance: PrefAppearance

    lateinit var prefSettings: PrefSettings

    lateinit var prefActualFolders: PrefActualFolders

    lateinit var mediaMonitor: MediaStoreConfig

    private var runOnce = false
    /**
     * All component lookups, including generatedComponent(), go through this one manager, so the
     * preferences come from a single component.
     */
    private val componentManager = FragmentComponentManager(DelegatingHandler(16, this))
    /**
     * Fills the lateinit fields on the first call only, then runs Application.onCreate. The fields
     * are therefore set before onCreate reads prefActualFolders, prefSettings and mediaMonitor.
     */
    private fun injectOnce() {
        if(!runOnce) {
            runOnce = true
            val component = componentManager.generatedComponent() as AppComponent2
            prefAppearance = component.prefAppearanceProvider.get() as PrefAppearance
            // PrefApp is created here but not kept
            component.prefAppProvider.get()
            prefSettings = component.prefSettingsProvider.get() as PrefSettings
            mediaMonitor = component.mediaStoreConfigProvider.get() as MediaStoreConfig
            prefActualFolders = component.prefActualFoldersProvider.get() as PrefActualFolders
        }
        super.onCreate()
    }

    override fun generatedComponent(): Any {
        return componentManager.generatedComponent()
    }

    override fun onCreate() {
        injectOnce()
        AndroidUtils.setAppContext(this)
        ComponentRegistry.initialize(this)
        prefActualFolders.clearOldPaths()
        AppFlags.started.set(false)
        setDefaultNightMode2(prefSettings.theme)
        val context = mediaMonitor.context
        val contentResolver = context.contentResolver
        val observer = mediaMonitor.observer
        // One observer gets change notifications for external images, video and audio, descendant
        // URIs included, because notifyForDescendants is true.
        contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer)
        context.contentResolver.registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, observer)
        context.contentResolver.registerContentObserver(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, true, observer)
        BundleUtils.startMediaTrigger(applicationContext)
    }
}
