/*
 * Base for editor fragments that may enter with a shared image transition. In onAttach, an
 * argument flag decides whether the transition is inflated and the enter postponed. Every created
 * view gets a SharedImageCallback, which maps the subclass's sharedElementViewId and calls
 * onSharedElementsReady when the transition ends.
 */
package editor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionInflater
import androidx.viewbinding.ViewBinding
import app.gallery.ViewBindingFactory
import com.easy.apps.garbebex.R

/**
 * EditImage fragment base class, it provides support of the shared element
 * enter transition
 */
abstract class BaseEditFragment<VB : ViewBinding>(viewBindingFactory: ViewBindingFactory) :
    EditBindingFragment<VB>(viewBindingFactory) {
    /**
     * Id of shared transition view
     */
    abstract val sharedElementViewId: Int

    /**
     * Hook called by SharedImageCallback from onSharedElementEnd; empty unless a subclass
     * overrides it.
     */
    open fun onSharedElementsReady() {}

    /**
     * Lazy so the arguments are read only once they are needed; requireArguments throws if the
     * fragment was created without a Bundle.
     */
    private val useSharedTransition by lazy {
        requireArguments().getBoolean(INTENT_SHARED_TRANSITION_IMAGE, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!useSharedTransition) return
        sharedElementEnterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(R.transition.image_shared_element_transition)
        // Holds the enter transition until startPostponedEnterTransition is called, so it does not
        // run before the content is ready.
        postponeEnterTransition()
    }

    /**
     * Final so every subclass registers the shared element callback on the view built by the
     * parent class.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        setEnterSharedElementCallback(SharedImageCallback(view, this))
        return view
    }

    companion object {
        /** Argument: the fragment enters with the shared image transition. */
        const val INTENT_SHARED_TRANSITION_IMAGE = "is_require_set_transition"
    }
}
