package editor

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.easy.apps.garbebex.R
import com.google.android.gms.internal.measurement.i5_2
import observers.EntitlementObserver
import results.ResultListener

/**
 * Editor's draw fragment for drawing anything on image
 */
internal class DrawEditFragment : BaseEditFragment(EditBindingFactory(4)) {

    override val sharedElementViewId: Int = R.id.drawImage

    var strokeSize = 0.15f
    var strokeOpacity = 0.8f
    var strokeScale = 1.0f
    var eraserSize = 0.07f
    var strokeColor = -65536
    var fillColor = -16777216
    var textColor = -16777216
    var outlineColor = -16777216

    private val tools by lazy {
        ViewModelProvider(requireActivity())[EditImageToolsViewModel::class.java]
    }
    private var arrowType: NumberPadding = NumberPadding.Arrow
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Postponed even without the shared transition argument, so the transition waits for the
        // draw setup below.
        postponeEnterTransition()
        val imagePath = i5_2.i(this).getImagePath()
        withBinding(FragmentBindingAction(this, 3, imagePath))
        // Results under "color_select" are delivered only while this fragment is at least STARTED.
        parentFragmentManager.setFragmentResultListener("color_select", this, ResultListener(7, this))
        withBinding(DrawBindingAction(this, 2))
        val premiumFlag = arrayOf("undo_arrow")
        val premiumClipLifecycleCallback = DrawBindingAction(this, 1)
        // The "undo_arrow" entitlement is observed for this fragment's lifecycle, and
        // DrawBindingAction 1 is the callback.
        val premiumClipViewLifeCycle =
            EntitlementObserver(lifecycle, premiumFlag, premiumClipLifecycleCallback)
    }

    /**
     * Stores the selected arrow type and applies it to the drawing
     */

    fun setArrowType(arrowPadding: NumberPadding) {
        // The type is stored before it is applied to the binding.
        arrowType = arrowPadding
        withBinding(FragmentBindingAction(this, 2, arrowPadding))
    }
}
