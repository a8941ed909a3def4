/*
 * Runs one view-setup step for an image viewer fragment, chosen by the kind number given at
 * construction. Its input is either the fragment's binding or a load-success flag. Kind 0 sets up
 * either the gesture view for animated media or the subsampling scale view for still images. For
 * still images, kind 8 shows the cover thumbnail and kind 4 sets the full image, which in turn
 * queues kind 5 to apply EXIF orientation. The thumbnail's load result runs the last branch, which
 * clears ready and queues kind 4 again. Kinds 2, 3 and 7 reset the views, report the final
 * rotation, and fade the background or rotate the simple view.
 */
package app.gallery.ui

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.fileops.MediaPathResolver
import app.gallery.ImageSizes
import app.gallery.toShareableUri
import app.gallery.getImageSize
import androidx.exifinterface.media.ExifInterface
import com.bumptech.glide.Glide
import com.davemorrissey.labs.subscaleview.ImageSource
import com.easy.apps.garbebex.databinding.FragmentImageViewerBinding
import gallery.thumbnail.ThumbnailCallback
import gallery.thumbnail.thumbnailSignature
import kotlin.math.roundToInt
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Used as a plain function so it can be passed to withBinding, whenLoaded and Glide listeners.
 * Each kind casts its input, so passing the wrong type throws ClassCastException.
 */
internal class ImageViewerCallback(
    private val viewer: ImageViewerFragment,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        when (kind) {
            0 -> {
                val binding = input as FragmentImageViewerBinding

                // Animated media skip the scale view and use the gesture view, with 7x maximum
                // zoom and a 2x double-tap step.
                if (viewer.isAnimated()) {
                    binding.scaleImageView.visibility = View.GONE
                    binding.simpleImageGestureView.controller.settings
                        .setMaxZoom(7f)
                        .setDoubleTapZoom(2f)
                        .setOverzoomFactor(5f)
                        .setFillViewport(true)

                    binding.simpleImageGestureView.setOnClickListener(
                        ImageViewerClickListener(viewer, 1)
                    )

                    // GIFs decode as GIF drawables and other animated media as generic drawables.
                    // The media-derived signature becomes part of Glide's cache key.
                    if (viewer.isGif()) {
                        return Glide.with(binding.simpleImageViewGif)
                            .asGif()
                            .load(viewer.media.coverUri)
                            .signature(thumbnailSignature(viewer.media))
                            .listener(
                                ThumbnailCallback { ok: Boolean -> ImageViewerCallback(viewer, 6)(ok) }
                            )
                            .into(binding.simpleImageViewGif)
                    } else {
                        return Glide.with(binding.simpleImageViewGif)
                            .asDrawable()
                            .load(viewer.media.coverUri)
                            .signature(thumbnailSignature(viewer.media))
                            .listener(
                                ThumbnailCallback { ok: Boolean -> ImageViewerCallback(viewer, 1)(ok) }
                            )
                            .into(binding.simpleImageViewGif)
                    }
                } else {
                    binding.scaleImageView.setOnClickListener(
                        ImageViewerClickListener(viewer, 0)
                    )

                    // The preview thumbnail (kind 8) shows first; kind 4 then sets the full image.
                    viewer.withBinding(ImageViewerCallback(viewer, 8))

                    viewer.whenLoaded(
                        ImageViewerCallback(viewer, 4)
                    )
                }

                return Unit
            }

            // The load outcome is ignored, so the postponed enter transition starts even when the
            // drawable failed to load.
            1 -> {
                input as Boolean

                viewer.activity?.startPostponedEnterTransition()

                return Unit
            }

            // Resets the views: the scale view is hidden by zero alpha rather than by visibility,
            // and both simple image views drop their bitmaps.
            2 -> {
                val binding = input as FragmentImageViewerBinding

                binding.scaleImageView.alpha = 0f
                binding.scaleImageView.setOnImageEventListener(viewer.callback)

                binding.simpleImageView.setImageBitmap(null)
                binding.simpleImageViewGif.setImageBitmap(null)

                binding.simpleImageGestureView.visibility =
                    if (viewer.isAnimated()) View.VISIBLE else View.GONE

                return Unit
            }

            3 -> {
                val binding = input as FragmentImageViewerBinding

                binding.simpleImageGestureView.visibility =
                    if (viewer.isAnimated()) View.VISIBLE else View.GONE

                if (viewer.isAnimated()) {
                    binding.simpleImageView.visibility = View.INVISIBLE
                } else {
                    binding.simpleImageView.visibility = View.VISIBLE
                }

                binding.scaleImageView.alpha = 0f

                // Falls back to a new Intent when the activity has none, and stores the scale
                // view's final rotation under "rotation".
                return (viewer.requireActivity().intent ?: Intent()).putExtra(
                    "rotation",
                    binding.scaleImageView.finalRotationDegrees()
                )
            }

            // Clears the scale view background and queues the orientation step before handing the
            // content URI to the scale view, which is returned.
            4 -> {
                val binding = input as FragmentImageViewerBinding

                binding.scaleImageView.background =
                    ColorDrawable(Color.TRANSPARENT)

                viewer.whenLoaded(
                    ImageViewerCallback(viewer, 5)
                )

                binding.scaleImageView.setImage(ImageSource.uri(viewer.media.uriOfMediaContent))
                return binding.scaleImageView
            }

            5 -> {
                val binding = input as FragmentImageViewerBinding

                // Orientation is read only when currentPage is zero or negative; otherwise the
                // scale view's orientation is left as it was.
                if (viewer.currentPage <= 0) {
                    val imageView = binding.scaleImageView
                    val context = viewer.requireContext()
                    val path = viewer.media.uriOfMediaContent.toString()

                    // Stays 0 when the file can't be opened or read
                    var orientation = 0

                    // Tries MediaPathResolver first and falls back to a shareable form of the
                    // parsed URI. Any exception is printed and leaves orientation at 0.
                    try {
                        val resolved = MediaPathResolver.resolveUri(context, path)
                            ?: Uri.parse(path).toShareableUri()

                        context.contentResolver
                            .openFileDescriptor(resolved, "r", null)
                            ?.use { descriptor ->
                                val exif = ExifInterface(descriptor.fileDescriptor)
                                // EXIF codes 6, 3 and 8 become 90, 180 and 270 degrees. Any other
                                // code, including the default 1 for a missing tag, becomes 0. A
                                // null descriptor skips the assignment.
                                when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)) {
                                    8 -> 270
                                    3 -> 180
                                    6 -> 90
                                    else -> 0
                                }
                            }
                            ?.let { orientation = it }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    imageView.setOrientation(orientation)
                }

                return Unit
            }

            // Same as kind 1; it serves as the GIF load listener.
            6 -> {
                input as Boolean

                viewer.activity?.startPostponedEnterTransition()

                return Unit
            }

            7 -> {
                val binding = input as FragmentImageViewerBinding

                val rotation = binding.scaleImageView.finalRotationDegrees()
                // Negative pages wrap into the rotation range, for example -90 becomes 270, so
                // they can be compared with rotation.
                val page = viewer.currentPage.toFloat().let { current ->
                    if (current < 0f) current + 360f else current
                }

                val alpha = viewer.backgroundAlpha

                // Animates backgroundAlpha to 1 and calls updateBackgroundAlpha on every frame,
                // unless alpha is below 0.85 and the wrapped page equals the rotation. For
                // example, an alpha of 0.9 always animates.
                return if (!(alpha < 0.85 && page == rotation)) {
                    ValueAnimator
                        .ofFloat(alpha, 1f)
                        .apply {
                            addUpdateListener { animator ->
                                viewer.backgroundAlpha = animator.animatedValue as Float
                                viewer.updateBackgroundAlpha()
                            }
                        }
                        .start()
                } else {
                    viewer.isGifMedia = true

                    val angle = Ref.IntRef()
                    // The remainder of scaleFactor by 90 is rounded and, above 45, shifted down by
                    // 90. For example, 130 gives 40, while 170 gives 80 and then -10. A negative
                    // scaleFactor keeps its sign under %.
                    angle.element = (viewer.scaleFactor % 90).roundToInt()

                    if (angle.element > 45) {
                        angle.element -= 90
                    }

                    val imageView = binding.simpleImageView

                    (imageView.layoutParams as FrameLayout.LayoutParams).apply {
                        gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY

                        // Quarter turns swap the axes, so minScale sets the width at 90 or 270
                        // degrees and the height otherwise.
                        if (rotation == 270f || rotation == 90f) {
                            width = viewer.minScale.roundToInt()
                            height = viewer.initialScale.roundToInt()
                        } else {
                            width = viewer.initialScale.roundToInt()
                            height = viewer.minScale.roundToInt()
                        }

                        imageView.layoutParams = this
                    }

                    // The rotation is posted so it runs after the new layout params were set. The
                    // Boolean from post is what this branch returns.
                    binding.simpleImageView.post { binding.simpleImageView.rotation = angle.element.toFloat() }
                }
            }

            // Shows the simple image view and loads the cover thumbnail into it. Success or
            // failure alike runs the last branch.
            8 -> {
                val binding = input as FragmentImageViewerBinding

                binding.simpleImageView.visibility = View.VISIBLE

                return Glide.with(binding.simpleImageView)
                    .load(viewer.media.coverUri)
                    .signature(thumbnailSignature(viewer.media))
                    .listener(
                        ThumbnailCallback { ok: Boolean -> ImageViewerCallback(viewer, 9)(ok) }
                    )
                    .into(binding.simpleImageView)
            }

            else -> {
                // Thumbnail finished: ready is cleared and kind 4 is queued to set the full image,
                // whatever the load result.
                input as Boolean

                viewer.ready = false
                viewer.whenLoaded(
                    ImageViewerCallback(viewer, 4)
                )

                return Unit
            }
        }
    }
}
