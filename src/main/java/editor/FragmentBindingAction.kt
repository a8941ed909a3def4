package editor

import android.content.res.ColorStateList
import androidx.lifecycle.lifecycleScope
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.FragmentEditImgDrawBinding
import kotlinx.coroutines.launch
import androidx.core.view.doOnLayout

/**
 * Draw screen actions run with the binding: kind 3 sets the drawing up from the image at the path
 * in [arg]; kind 2 applies the [DrawTool] in [arg] (its last size, eraser or colour, button tint).
 */
internal class FragmentBindingAction(
    private val fragment: DrawEditFragment,
    private val kind: Int,
    private val arg: Any?,
) : (FragmentEditImgDrawBinding) -> Unit {

    override fun invoke(binding: FragmentEditImgDrawBinding) {
        when (kind) {
            3 -> {
                val path = arg as String
                // The picture is fitted to the screen's size, known once it is laid out.
                binding.root.doOnLayout {
                    fragment.viewLifecycleOwner.lifecycleScope.launch { drawSetupCoroutine(binding, fragment, path) }
                }
            }
            else -> {
                val tool = arg as DrawTool
                val settings = binding.drawImage.rasmContext.drawSettings
                settings.isEraser = tool == DrawTool.Eraser
                settings.isArrow = tool == DrawTool.Arrow
                settings.strokeColor = fragment.strokeColor
                // Each tool keeps the size it was last used with (see DrawFragmentLambda 0).
                settings.brushSize = when (tool) {
                    DrawTool.Pen, DrawTool.Arrow -> fragment.strokeSize
                    DrawTool.Eraser -> fragment.eraserSize
                    DrawTool.Pencil -> fragment.strokeScale
                    DrawTool.Marker -> fragment.strokeOpacity
                }
                // The marker draws half transparent.
                settings.opacity = if (tool == DrawTool.Marker) 0.5f else 1f
                binding.sizeSeekBar.progress = (settings.brushSize * 100).toInt()
                val context = binding.root.context
                val buttons = mapOf(
                    DrawTool.Arrow to binding.arrow,
                    DrawTool.Pen to binding.pen,
                    DrawTool.Pencil to binding.pencil,
                    DrawTool.Marker to binding.marker,
                    DrawTool.Eraser to binding.eraser,
                )
                for ((buttonTool, button) in buttons) {
                    val tint = if (buttonTool == tool) R.color.color_primary else R.color.icon_tint
                    button.imageTintList = ColorStateList.valueOf(context.getColor(tint))
                }
                fragment.withBinding(DrawFragmentLambda(fragment, 0))
            }
        }
    }
}
