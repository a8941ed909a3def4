/*
 * Sets up Hilt injection for a gallery activity that has a typed view binding. The constructor
 * registers ActivityInjector as a context-available listener, so injection runs once the
 * activity's context becomes available. The component comes from ActivityComponentManager. That
 * manager also supplies the SavedStateHandleHolder, which onCreate stores and onDestroy clears.
 * The remaining accessors expose inherited fields under typed or clearer names.
 */
package navigation

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.di2.ActivityComponentManager
import app.gallery.ui2.BaseGalleryActivity
import app.inject.ActivityInjector
import app.media.SearchController
import app.media.SelectionMenuController
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.di2.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import media.MediaStoreLive
import renmero.prefs.PrefSettings

/**
 * Hilt base of MainActivity (and PickerActivity): owns the activity component manager, registers
 * the field injector (ActivityInjector's MainActivity branch) and gives the main screen typed
 * access to its binding and to the injected helpers of BaseGalleryActivity.
 */
abstract class BaseActivity<B : ViewBinding>(bindingClass: Class<B>) : BaseGalleryActivity(bindingClass),
    GeneratedComponentManager<Any> {

    @JvmField
    var injected = false

    /**
     * Lazy, so the manager is built on first use and not while the activity instance is still
     * being constructed.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    init {
        addOnContextAvailableListener(ActivityInjector(this, 16))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the inherited factory with Hilt's activity factory, so view models created for this
     * activity go through Hilt.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate. An invalid holder gets defaultViewModelCreationExtras here,
        // and the field keeps the holder for onDestroy.
        val holder = componentManager.getSavedStateHandleHolder()
        savedStateHandleHolder = holder
        if (holder.isInvalid) {
            holder.setExtras(defaultViewModelCreationExtras)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null-safe: if onCreate did not get as far as storing a holder, there is nothing to
        // clear.
        savedStateHandleHolder?.clear()
    }

    /**
     * Unchecked cast: it only holds if viewBinding really is an instance of the B passed as
     * bindingClass.
     */
    @Suppress("UNCHECKED_CAST")
    fun binding(): B = viewBinding as B

    fun prefSettings(): PrefSettings = prefSettings

    fun selectionMenuController(): SelectionMenuController = selectablePlugin

    fun searchController(): SearchController = searchMenuPlugin

    val mediaStoreLive: MediaStoreLive get() = selectionHelper

    /** Display mode of the main screen: 1 tabs, 2 dots, 3 no swipe. */
    val mode: Int get() = prefSettings.mode

    open fun handlePermissionState(isGranted: Boolean) {}

    open fun applyWindowInsets(insets: Rect, view: View) {}

    /**
     * Forwards the inset rect to applyWindowInsets, which does nothing unless a subclass overrides
     * it.
     */
    override fun setViewPadding(rect: Rect, view: View) {
        applyWindowInsets(rect, view)
    }

    abstract fun getFirstPageItemCount(): Int
}
