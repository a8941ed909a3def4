package editor

import android.util.Size
import androidx.appcompat.widget.AppCompatImageView
import app.ui.actions.d_2
import com.easy.apps.garbebex.databinding.FragmentEditAddTextBinding
import com.google.android.gms.internal.measurement.i5_2
import gallery.thumbnail.ThumbnailUtils
import views.postWith
import java.io.File

class ImageLoader(
    private val label: String,
    private val size: Size,
    private val fragment: ImageEditFragment,
    private val imageFile: File
) : (FragmentEditAddTextBinding) -> Any? {
    override fun invoke(binding: FragmentEditAddTextBinding): Any? {
        // The load is handed to the image view through postWith rather than run in place.
        return binding.imageView.postWith(TransformData(label, size, fragment, imageFile))
    }

    private class TransformData(
        private val label: String,
        private val size: Size,
        private val fragment: ImageEditFragment,
        private val imageFile: File
    ) :
        (AppCompatImageView) -> Unit {
        override fun invoke(imageView: AppCompatImageView) {
            // Only size.width is passed as the target size; the height is not used.
            ThumbnailUtils.loadImage(
                imageView,
                label,
                size.width,
                ThumbnailUtils.createSignature(
                    label,
                    i5_2.i(fragment).startTime, imageFile.length()
                ),
                false,
                0, d_2(imageView, 28, fragment)
            )
        }

    }
}
