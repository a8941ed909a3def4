package editor

import android.graphics.drawable.Drawable
import android.util.Size
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.ui.actions.ActionDispatcher
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.easy.apps.garbebex.databinding.FragmentEditAddTextBinding
import java.io.File

class ImageLoader(
    private val label: String,
    private val size: Size,
    private val fragment: ImageEditFragment,
    private val imageFile: File
) : (FragmentEditAddTextBinding) -> Any? {
    override fun invoke(binding: FragmentEditAddTextBinding): Any? {
        // The load is posted to the image view rather than run in place.
        val imageView = binding.imageView
        return imageView.post { TransformData(label, size, fragment, imageFile).invoke(imageView) }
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
            loadImage(
                imageView,
                label,
                size.width,
                createSignature(
                    label,
                    fragment.editActivity.startTime, imageFile.length()
                ),
                false,
                0, ActionDispatcher(imageView, 28, fragment)
            )
        }

    }

    companion object {
        /** Glide signature of an edit version: its path, the editor start time and its length. */
        @JvmStatic
        fun createSignature(path: String, startTime: Long, length: Long): Key =
            gallery.thumbnail.createSignature(path, startTime, length)

        /**
         * Loads the image at [path] into [view] at [width] px wide; [onLoaded] gets true once it is
         * shown, false when loading failed. [crossFade] false shows it without animation;
         * [placeholder] is a drawable id, 0 for none.
         */
        @JvmStatic
        fun loadImage(
            view: ImageView,
            path: String,
            width: Int,
            signature: Key,
            crossFade: Boolean,
            placeholder: Int,
            onLoaded: (Any?) -> Any?,
        ) {
            var request = Glide.with(view).load(path).override(width, Target.SIZE_ORIGINAL).signature(signature)
            if (!crossFade) request = request.dontAnimate()
            if (placeholder != 0) request = request.placeholder(placeholder)
            request.listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    onLoaded(false)
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    onLoaded(true)
                    return false
                }
            }).into(view)
        }
    }
}
