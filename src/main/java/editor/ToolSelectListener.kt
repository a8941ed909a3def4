/*
 * Click handler for the drawing toolbar. Keys 0, 1, 2 and 5 select Pencil, Marker, Eraser and
 * Arrow. Key 3 calls undo on the drawing history, and key 4 sends a back press. Any other key
 * selects Pen.
 */
package editor

import android.view.View

internal class ToolSelectListener(private val owner: DrawEditFragment, private val key: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (key) {
            0 -> owner.setArrowType(DrawTool.Pencil)
            1 -> owner.setArrowType(DrawTool.Marker)
            2 -> owner.setArrowType(DrawTool.Eraser)
            3 -> owner.useVB { it.drawImage.rasmContext.historyManager.undo() }
            4 -> {
                owner.editActivity.onBackPressedDispatcher.onBackPressed()
            }

            5 -> owner.setArrowType(DrawTool.Arrow)
            else -> owner.setArrowType(DrawTool.Pen)
        }
    }
}
