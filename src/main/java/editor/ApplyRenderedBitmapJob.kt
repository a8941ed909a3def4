/*
 * Renders the draw fragment's image and strokes into one bitmap on the IO dispatcher, then passes
 * the result to setPreviewBitmap.
 */
package editor

import com.easy.apps.garbebex.databinding.FragmentEditImgDrawBinding
import com.google.android.gms.internal.measurement.i5_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ApplyRenderedBitmapJob(
    private val binding: FragmentEditImgDrawBinding,
    private val fragment: DrawEditFragment
) {
    suspend fun execute() {
        // withContext suspends until rendering finishes, so the preview is set only with a
        // complete bitmap, back on the caller's dispatcher.
        val mutableCompressBitmap = withContext(Dispatchers.IO) {
            RenderBitmapJob(binding, fragment).render()
        }
        i5_2.i(fragment).setPreviewBitmap(mutableCompressBitmap)
    }
}
