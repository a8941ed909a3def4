/*
 * Loads the filter tool's source image and lays out its preview. The bitmap is decoded on the IO
 * dispatcher and stored on the fragment. The remaining steps run back on the caller's context: a
 * BitmapBindingAction when decoding produced a bitmap, resizing the target frame, posting a
 * binding runnable, showing the bitmap and registering a pre-draw helper.
 */
package editor

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import base.AndroidUtils
import com.easy.apps.garbebex.databinding.FragmentEditImgFilterBinding
import com.google.android.gms.internal.measurement.i5_2
import functions.BitmapBindingAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import layout.PreDrawHelper
import runnables.BindingRunnable

class FilterPreviewCoroutine(
    val viewModel: FilterFragment,
    val binding: FragmentEditImgFilterBinding,
    val imagePath: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Decode the bitmap off the main thread
        viewModel.sourceBitmap = withContext(Dispatchers.IO, BitmapLoader(imagePath))
        val sourceBitmap = viewModel.sourceBitmap
        if (sourceBitmap != null) {
            viewModel.withBinding(BitmapBindingAction(25, sourceBitmap))
        }

        // Update UI
        val size = AndroidUtils.imageSize(i5_2.i(viewModel).P())
        val targetImageFrame: View = binding.targetImageFrame
        // Reassigning layoutParams below is what requests a new layout; changing the object's
        // fields alone does not.
        val layoutParams = targetImageFrame.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = size.width
        layoutParams.height = size.height
        targetImageFrame.layoutParams = layoutParams
        binding.targetImageFrame.post(BindingRunnable(3, binding))
        // This also runs when decoding gave null, and in that case it clears the image view.
        binding.imageView.setImageBitmap(viewModel.sourceBitmap)
        val imageView: AppCompatImageView = binding.imageView
        PreDrawHelper.add(imageView, androidx.appcompat.app.o0_2(imageView, 17, viewModel))
    }
}
