/*
 * Seek bar listener that handles either the draw stroke width or a filter intensity, depending on
 * its mode. The argument types change with the mode. In stroke mode, callback holds the draw
 * binding and binding holds the DrawEditFragment. Otherwise callback is a (Float) -> Unit and
 * binding is the filter binding.
 */
package editor

import android.widget.SeekBar
import com.easy.apps.garbebex.databinding.FragmentEditImgDrawBinding
import com.easy.apps.garbebex.databinding.FragmentEditImgFilterBinding

internal class EditSeekBarListener(
    private val callback: Any, private val mode: Int, private val binding: Any
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Any mode other than MODE_DRAW_STROKE takes the filter branch, not only
        // MODE_FILTER_INTENSITY.
        when (mode) {
            MODE_DRAW_STROKE -> {
                // Only user drags change the brush, so setting progress from code leaves the brush
                // size as it is.
                if (fromUser) {
                    onStrokeWidthChanged(
                        callback as FragmentEditImgDrawBinding,
                        binding as DrawEditFragment,
                        progress
                    )
                }
            }

            else -> {
                // The filter branch also runs for changes made from code; progress 75 gives 0.75.
                val value = progress / 100f
                @Suppress("UNCHECKED_CAST")
                val intensityCallback = callback as (Float) -> Unit
                intensityCallback.invoke(value)
                onFilterSeek(binding as FragmentEditImgFilterBinding, progress)
            }
        }
    }

    /**
     * Applies the new stroke width and refreshes the drawing
     */
    private fun onStrokeWidthChanged(
        root: FragmentEditImgDrawBinding, fragment: DrawEditFragment, progress: Int
    ) {
        // Progress 15 becomes brush size 0.15, the same scale as the fragment's strokeSize
        // default.
        root.drawImage.rasmContext.drawSettings.brushSize = progress / 100f
        // DrawFragmentLambda with key 0 runs against the fragment's binding after the size
        // changes.
        fragment.withBinding(DrawFragmentLambda(fragment, 0))
    }

    /**
     * Re-renders the filtered image and shows the progress as a percentage
     */
    private fun onFilterSeek(binding: FragmentEditImgFilterBinding, progress: Int) {
        // Called after the intensity callback, so the label updates after the new value is
        // applied.
        with(binding) {
            // The callback has rendered the image again. Shows raw progress, so 75 reads "75%".
            controllerSeek.value.setText("$progress%")
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}

    companion object {
        const val MODE_DRAW_STROKE = 0

        const val MODE_FILTER_INTENSITY = 1
    }
}
