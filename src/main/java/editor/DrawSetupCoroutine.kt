/*
 * Prepares the drawing screen. It decodes and scales the image on the IO dispatcher and installs
 * it as the drawing layer. It then sets default colours, reapplies the current tool and attaches
 * the size slider listener.
 */
package editor

import com.easy.apps.garbebex.R
import androidx.core.view.OneShotPreDrawListener
import com.easy.apps.garbebex.databinding.FragmentEditImgDrawBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun drawSetupCoroutine(binding: FragmentEditImgDrawBinding, me: DrawEditFragment, path: String) {
    val drawContext = binding.drawImage.rasmContext
    // The stroke colour starts black; setLayer below starts a fresh history.
    drawContext.drawSettings.strokeColor = -16777216

    // Decoding the file blocks, so it runs on the IO dispatcher; the following steps resume on the
    // caller's context.
    val bitmap = withContext(Dispatchers.IO) { scaledBitmapCoroutine(path, binding) }
    drawContext.setLayer(bitmap)
    binding.drawImage.refresh()

    val view = binding.drawImage
    // The postponed enter transition starts once the drawing view has its first frame.
    OneShotPreDrawListener.add(view) { me.startPostponedEnterTransition() }

    me.strokeColor = me.getContext()!!.getColor(R.color.pro_accent)
    me.fillColor = me.getContext()!!.getColor(R.color.pro_accent)
    me.textColor = me.getContext()!!.getColor(R.color.grey_900)
    me.outlineColor = me.getContext()!!.getColor(R.color.highlighter)
    // Reapplying the current tool after the colours are set lets the tool's settings take effect
    // with them.
    me.setArrowType(me.arrowType)

    val drawBinding = me.binding
    // If the fragment's binding is null, no slider listener is attached.
    if (drawBinding != null) {
        val seekBar = drawBinding.sizeSeekBar
        seekBar.setOnSeekBarChangeListener(EditSeekBarListener(drawBinding, 0, me))
    }
}
