/*
 * Hosts drawing on the current image. It keeps the stroke, eraser and color settings as fields and
 * applies them to the drawing view's settings. The color picker's fragment result updates the
 * stroke color, and setArrowType stores the arrow tool before passing it to the binding.
 */
package editor

import android.os.Bundle
import android.view.View
import app.billing.EntitlementObserver
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.FragmentEditImgDrawBinding

/**
 * Editor's draw fragment for drawing anything on image
 */
internal class DrawEditFragment : BaseEditFragment<FragmentEditImgDrawBinding>(EditBindingFactory(4)) {

    override val sharedElementViewId: Int = R.id.drawImage

    /**
     * Size and opacity defaults are fractions; the seek bar writes brush size as progress / 100,
     * so progress 15 matches 0.15.
     */
    var strokeSize = 0.15f
    var strokeOpacity = 0.8f
    var strokeScale = 1.0f
    var eraserSize = 0.07f
    /**
     * Colors are stored as packed ARGB ints, the same form the picker returns under "color".
     */
    var strokeColor = -65536
    var fillColor = -16777216
    var textColor = -16777216
    var outlineColor = -16777216

    var arrowType: DrawTool = DrawTool.Arrow
        private set
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Postponed here whether or not the shared image argument was set, unlike the conditional
        // postpone in onAttach.
        postponeEnterTransition()
        val imagePath = this.editActivity.currentFilePath
        withBinding(FragmentBindingAction(this, 3, imagePath))
        // Fragment results under "color_select" replace strokeColor and copy it into the drawing
        // view's draw settings.
        parentFragmentManager.setFragmentResultListener("color_select", this) { _, bundle ->
            strokeColor = bundle.getInt("color")
            withBinding { it.drawImage.rasmContext.drawSettings.strokeColor = strokeColor }
        }
        withBinding(DrawFragmentLambda(this, 2))
        // Ties an EntitlementObserver for the "undo_arrow" flag to this fragment's lifecycle, with
        // DrawFragmentLambda key 1 as its callback.
        val premiumFlag = arrayOf("undo_arrow")
        val premiumClipLifecycleCallback = DrawFragmentLambda(this, 1)
        val premiumClipViewLifeCycle =
            EntitlementObserver(lifecycle, premiumFlag, premiumClipLifecycleCallback)
    }

    /**
     * Stores the selected arrow type and applies it to the drawing
     */

    fun setArrowType(arrowPadding: DrawTool) {
        // The field is assigned before the binding action runs, so arrowType already holds the new
        // tool when the action reads it. Its setter is private, so this method is the only writer.
        arrowType = arrowPadding
        withBinding(FragmentBindingAction(this, 2, arrowPadding))
    }
}
