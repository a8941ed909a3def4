package editor

import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.FragmentEditImgDrawBinding
import drawing.ColorAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun drawSetupCoroutine(binding: FragmentEditImgDrawBinding, me: DrawEditFragment, path: String) {
    val drawContext = binding.drawImage.rasmContext
    val history = drawContext.historyManager
    val drawSettings = history.context
    // Keep the previous color on the undo list, drop the redo list and reset the color to black
    val colorAction = ColorAction(drawSettings.strokeColor)
    val historyState = history.stacks
    historyState.redoList.clear()
    historyState.push(historyState.undoList, colorAction)
    // Must follow the push, because the ColorAction has already captured the old color that undo
    // will restore.
    drawSettings.strokeColor = -16777216
    history.update()

    // Decoding runs off the main thread. setLayer and refresh run back on the caller's dispatcher.
    val bitmap = withContext(Dispatchers.IO) { scaledBitmapCoroutine(path, binding) }
    drawContext.setLayer(bitmap)
    binding.drawImage.refresh()

    val view = binding.drawImage
    val action = androidx.appcompat.app.o0_2(view, 16, me)
    d1.x_2.a(view, action)

    // getContext()!! throws if the fragment detached during the decode.
    me.primaryColor = me.getContext()!!.getColor(R.color.pro_accent)
    me.secondaryColor = me.getContext()!!.getColor(R.color.pro_accent)
    me.textColor = me.getContext()!!.getColor(R.color.grey_900)
    me.shadowColor = me.getContext()!!.getColor(R.color.highlighter)
    // Called after the colors are set, so the tool applied here uses them.
    me.applyArrowType(me.arrowType)

    val drawBinding = me.binding
    // The seek bar listener is attached only while the fragment still holds a binding.
    if (drawBinding != null) {
        val drawImgBinding = drawBinding as FragmentEditImgDrawBinding
        val seekBar = drawImgBinding.sizeSeekBar
        seekBar.setOnSeekBarChangeListener(EditSeekBarListener(drawImgBinding, 0, me))
    }
}
