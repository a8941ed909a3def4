package editor

import android.content.Context
import android.os.Bundle
import android.util.Xml
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.gallery.BaseBindingFragment
import app.gallery.ViewBindingFactory
import com.easy.apps.garbebex.R
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException

/**
 * EditImage fragment base class, it provides support of the shared element
 * enter transition
 */
internal abstract class BaseEditFragment(viewBindingFactory: ViewBindingFactory) :
    BaseBindingFragment(viewBindingFactory) {
    /**
     * Id of shared transition view
     */
    abstract val sharedElementViewId: Int

    open fun onSharedElementsReady() {}

    /**
     * Lazy, so the arguments are first read in onAttach. requireArguments throws if the fragment
     * has none.
     */
    private val useSharedTransition by lazy {
        requireArguments().getBoolean(Constants.Intent.INTENT_SHARED_TRANSITION_IMAGE, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without the flag, the default transition is kept and entry is not postponed.
        if (!useSharedTransition) return
        val fragmentContext = requireContext()
        val inflater = l5.h1_2(fragmentContext)
        val inflaterResource = fragmentContext.resources
        val transition = inflaterResource.getXml(R.transition.image_shared_element_transition)
        // Parser errors are rethrown as InflateException. IO errors are prefixed with the parser
        // position.
        sharedElementEnterTransition = try {
            inflater.b(
                transition, Xml.asAttributeSet(transition), null
            )
        } catch (e: XmlPullParserException) {
            throw InflateException(e.message, e)
        } catch (e: IOException) {
            throw InflateException("${transition.positionDescription}: ${e.message}", e)
        } finally {
            // The parser is closed on success and on failure.
            transition.close()
        }
        // Entry waits until the enter transition is started again once the shared view is ready.
        postponeEnterTransition()
    }

    /**
     * Final, so every subclass gets the shared element callback on its inflated view.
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
}
