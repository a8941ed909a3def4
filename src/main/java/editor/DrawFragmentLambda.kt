/*
 * Three callbacks for the drawing screen, chosen by action. Action 0 resizes the brush-size
 * preview dot and stores the brush size for the active tool. Action 1 undoes the last history
 * step. Any other value wires the toolbar and tool buttons to their listeners. Actions 0 and the
 * default receive the screen's binding, action 1 receives an Intent, and every branch returns
 * Unit.
 */
package editor

import android.content.Intent
import android.view.ViewGroup
import com.easy.apps.garbebex.databinding.FragmentEditImgDrawBinding

/**
 * The action code is fixed at construction and selects the branch in invoke.
 */
internal class DrawFragmentLambda(
    val fragment: DrawEditFragment,
    val action: Int
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (action) {
            0 -> {
                val binding = obj as FragmentEditImgDrawBinding
                val drawSettings = binding.drawImage.rasmContext.drawSettings
                // The dot is one dp per percent of the brush size.
                val textSizeIndex = (drawSettings.brushSize * 100 * fragment.resources.displayMetrics.density).toInt()
                val sizePoint = binding.sizePoint
                val marginLayoutParams = sizePoint.getLayoutParams() as ViewGroup.MarginLayoutParams
                // The dot grows with the brush. Its width and height are 1 dp plus the brush size in
                // dp.
                val rawPxToDp = fragment.resources.displayMetrics.density.toInt() + textSizeIndex
                // For example, brushSize 0.1 at density 2.625 gives (0.1 * 100 * 2.625).toInt() =
                // 26, plus 2 from the truncated density, so the dot is 28 px square.
                marginLayoutParams.width = rawPxToDp
                marginLayoutParams.height = rawPxToDp
                sizePoint.setLayoutParams(marginLayoutParams)
                val lastUsedBrushSize = drawSettings.brushSize
                // The slider value is written to the field of the active tool. Pen and Arrow share
                // strokeSize, Pencil uses strokeScale and Marker uses strokeOpacity.
                when (fragment.arrowType) {
                    DrawTool.Pen, DrawTool.Arrow -> {
                        fragment.strokeSize = lastUsedBrushSize
                    }
                    DrawTool.Eraser -> {
                        fragment.eraserSize = lastUsedBrushSize
                    }
                    DrawTool.Pencil -> {
                        fragment.strokeScale = lastUsedBrushSize
                    }
                    DrawTool.Marker -> {
                        fragment.strokeOpacity = lastUsedBrushSize
                    }
                }
                return Unit
            }
            1 -> {
                // The cast only checks the argument's type; the Intent itself is not read.
                obj as Intent
                // An arrow without direction is taken back at once.
                fragment.withBinding { it.drawImage.rasmContext.historyManager.undo() }
                return Unit
            }
            else -> {
                val binding = obj as FragmentEditImgDrawBinding
                // The codes passed to ToolSelectListener pick its behaviour: 4 for navigation, 0
                // to 2 and 5 to 6 for the tools, and 3 for undo.
                binding.toolbar.setNavigationOnClickListener(ToolSelectListener(fragment, 4))
                binding.colorBtn.setOnClickListener(DrawClickListener(binding, fragment))
                binding.arrow.setOnClickListener(ToolSelectListener(fragment, 5))
                binding.pen.setOnClickListener(ToolSelectListener(fragment, 6))
                binding.pencil.setOnClickListener(ToolSelectListener(fragment, 0))
                binding.marker.setOnClickListener(ToolSelectListener(fragment, 1))
                binding.eraser.setOnClickListener(ToolSelectListener(fragment, 2))
                val manager = binding.drawImage.rasmContext.historyManager
                binding.undo.setOnClickListener(ToolSelectListener(fragment, 3))
                // Redo calls the history manager directly, while undo goes through
                // ToolSelectListener.
                binding.redo.setOnClickListener { manager.redo() }
                // The colour and confirm buttons build DrawClickListener with the same two
                // arguments in opposite order.
                binding.confirm.setOnClickListener(DrawClickListener(fragment, binding))
                return Unit
            }
        }
    }
}
