/*
 * A text-overlay editing screen that wraps its context and layout inflater through
 * FragmentComponentManager and creates its component lazily under a lock. On view creation it
 * measures the current file, scales the size to the screen and hands both to ImageLoader. Once
 * shared elements are ready, delayedLoadCoroutine resets the editor on the main thread. Either
 * onAttach overload builds the wrapped context and creates the component once.
 */
package editor

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.gallery.ImageSizes
import app.gallery.getImageSize
import androidx.core.view.children
import app.ui.actions.ActionDispatcher
import app.ui.textoverlay.TextOverlayClickListener
import app.ui.textoverlay.TextOverlayView
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.FragmentEditAddTextBinding
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.di2.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import android.content.ContextWrapper
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.File

class ImageEditFragment : BaseEditFragment<FragmentEditAddTextBinding>(EditBindingFactory(1)), TextOverlayClickListener, GeneratedComponentManager<Any> {
    private var componentContext: ContextWrapper? = null
    /**
     * Holds whether the get-context fix is disabled. When true, getContext keeps returning the
     * wrapper even after the base context is gone.
     */
    private var componentContextInitialized = false
    /**
     * Volatile so the double-checked creation in generatedComponent sees a manager published by
     * another thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    /** The text style panel, set up by EditScreenInitializer kind 1. */
    lateinit var textConfigController: TextConfigController
    private val imageViewId = R.id.imageView
    
    private val lock = Object()
    /**
     * Ensures the component is created by whichever onAttach overload runs first, and only once.
     */
    private var injected = false

    override fun getContext(): Context? {
        // Returns null only when detached and the fix flag is false. Otherwise it builds the
        // wrapper if needed and returns it.
        if (super.getContext() == null && !componentContextInitialized) {
            return null
        }
        initComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            // Double-checked locking: the second null test inside the lock stops two threads from
            // both creating a manager.
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        if (!injected) {
            injected = true
            generatedComponent()
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater with the wrapper means views inflated for this fragment receive the
        // wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val path = this.editActivity.currentFilePath
        val file = File(path)

        withBinding(ActionDispatcher(this, 27, file))

        val absolutePath = file.absolutePath
        // The raw image size is scaled to the screen before loading, so ImageLoader receives both
        // the path and the target size.
        var size = getImageSize(absolutePath)
        val scaledSize = ImageSizes.scaleToScreen(size)
        
        withBinding(ImageLoader(absolutePath, scaledSize, this, file))
    }

    override val sharedElementViewId: Int
        get() = imageViewId

    /** The most recently activated text overlay, or null when there is none. */
    fun findOverlay(): TextOverlayView? =
        binding?.textFrame?.children?.filterIsInstance<TextOverlayView>()?.maxByOrNull { it.lastActivatedTime }

    override fun onSharedElementsReady() {
        val scope = lifecycleScope
        // The load is launched only while the lifecycle scope is active.
        if (scope.isActive) {
            scope.launch {
                delayedLoadCoroutine(this, this@ImageEditFragment)
            }
        }
    }

    private fun initComponentContext() {
        if (componentContext == null) {
            val baseContext = super.getContext()
            // This is reached only while attached, or after the wrapper exists, so the base
            // context is non-null here.
            val wrapper = FragmentComponentManager.createContextWrapper(baseContext!!, this)
            componentContext = wrapper
            val getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
            componentContextInitialized = getContextFixDisabled
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // Throws IllegalStateException if the fragment is reattached to a different activity than
        // the one its wrapper was built for.
        check(context == null || FragmentComponentManager.findActivity(context) == activity) {
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        }
        initComponentContext()
        if (!injected) {
            injected = true
            generatedComponent()
        }
    }
}
