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
import app.gallery.MediaUris
import app.gallery.getImageSize
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.easy.apps.garbebex.databinding.FragmentImageViewerBinding
import com.google.android.gms.internal.measurement.c4_2
import gallery.thumbnail.ThumbnailCallback
import gallery.thumbnail.ThumbnailUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Dispatches on kind, and each branch casts input to its own type, so a wrong input throws
 * ClassCastException. Kinds 1, 6 and any unlisted kind (such as 9 from kind 8) take a Boolean; the
 * rest take the fragment binding.
 */
internal class ImageViewerCallback(
    private val viewer: ImageViewerFragment,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        when (kind) {
            0 -> {
                val binding = input as FragmentImageViewerBinding

                if (viewer.isAnimated()) {
                    d_2.l(binding.scaleImageView)
                    val settings = binding.simpleImageGestureView.controller.D
                    settings.i = 7f
                    settings.j = 2f
                    settings.k = 5f
                    settings.w = true

                    binding.simpleImageGestureView.setOnClickListener(
                        ImageViewerClickListener(viewer, 1)
                    )

                    // GIF and other animated media load into the same view through separate
                    // chains, and their ready callbacks are kinds 6 and 1.
                    if (viewer.isGif()) {
                        return c_2.e(binding.simpleImageViewGif)
                            .m()
                            .X(viewer.media.coverUri)
                            .D(ThumbnailUtils.mediaSignature(viewer.media))
                            .g()
                            .S(
                                ThumbnailCallback(ImageViewerCallback(viewer, 6))
                            )
                            .Q(binding.simpleImageViewGif)
                    } else {
                        return c_2.e(binding.simpleImageViewGif)
                            .l()
                            .X(viewer.media.coverUri)
                            .D(ThumbnailUtils.mediaSignature(viewer.media))
                            .u(u8.j(e9.u_2()))
                            .S(
                                ThumbnailCallback(ImageViewerCallback(viewer, 1))
                            )
                            .Q(binding.simpleImageViewGif)
                    }
                } else {
                    binding.scaleImageView.setOnClickListener(
                        ImageViewerClickListener(viewer, 0)
                    )

                    val delegate = androidx.lifecycle.e1_2(16, viewer)
                    // Without a binding no load is launched, but kind 4 is still registered below.
                    viewer.binding?.let { vb ->
                        val fragmentBinding = vb as FragmentImageViewerBinding
                        val size = ImageSizes.scaleToScreen(getImageSize(viewer.media.path))

                        viewer.lifecycleScope.launch {
                            ThumbnailLoader(delegate, viewer, size, fragmentBinding)
                        }
                    }

                    viewer.whenLoaded(
                        ImageViewerCallback(viewer, 4)
                    )
                }

                return Unit
            }

            1 -> {
                // The Boolean is never read. Any call resumes the postponed enter transition, and
                // nothing happens if no activity is attached.
                input as Boolean

                viewer.activity?.startPostponedEnterTransition()

                return Unit
            }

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
                    d_2.m(binding.simpleImageView)
                } else {
                    d_2.n(binding.simpleImageView)
                }

                binding.scaleImageView.alpha = 0f

                // If the activity has no intent, the rotation goes onto a new Intent that the
                // activity does not hold. That Intent is still returned.
                return (viewer.requireActivity().intent ?: Intent()).putExtra(
                    "rotation",
                    binding.scaleImageView.finalRotationDegrees()
                )
            }

            4 -> {
                val binding = input as FragmentImageViewerBinding

                binding.scaleImageView.background =
                    ColorDrawable(Color.TRANSPARENT)

                viewer.whenLoaded(
                    ImageViewerCallback(viewer, 5)
                )

                binding.scaleImageView.setImage(
                    viewer.media.uriOfMediaContent.toString(),
                    viewer
                )
                return binding.scaleImageView
            }

            5 -> {
                val binding = input as FragmentImageViewerBinding

                // Orientation is applied only when currentPage is 0 or below.
                if (viewer.currentPage <= 0) {
                    val imageView = binding.scaleImageView
                    val context = viewer.requireContext()
                    val path = viewer.media.uriOfMediaContent.toString()

                    // Stays 1 when the file can't be opened or read
                    var orientation = 1

                    try {
                        val resolved = MediaPathResolver.resolveUri(context, path)
                            ?: MediaUris.toShareableUri(Uri.parse(path))

                        // A null descriptor skips the let, so orientation stays 1. An opened file
                        // with an unlisted code sets 0 instead.
                        context.contentResolver
                            .openFileDescriptor(resolved, "r", null)
                            ?.use { descriptor ->
                                val exif = w1.h_2(descriptor.fileDescriptor)
                                // Codes 8, 3 and 6 map to 270, 180 and 90 degrees, and any other
                                // code gives 0.
                                when (exif.e()) {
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

            6 -> {
                input as Boolean

                viewer.activity?.startPostponedEnterTransition()

                return Unit
            }

            7 -> {
                val binding = input as FragmentImageViewerBinding

                val rotation = binding.scaleImageView.finalRotationDegrees()
                // A negative value is shifted by 360 before comparing with rotation, so -90
                // becomes 270.
                val page = viewer.currentPage.toFloat().let { current ->
                    if (current < 0f) current + 360f else current
                }

                val alpha = viewer.backgroundAlpha

                // Animates backgroundAlpha up to 1 unless alpha is below 0.85 and page equals
                // rotation. For example, alpha 0.9 animates from 0.9 to 1.
                return if (!(alpha < 0.85 && page == rotation)) {
                    ValueAnimator
                        .ofFloat(alpha, 1f)
                        .apply {
                            addUpdateListener(
                                com.google.android.material.navigation.b_2(5, viewer)
                            )
                        }
                        .start()
                } else {
                    viewer.isGifMedia = true

                    val angle = Ref.IntRef()
                    // Folds the remainder into a tilt near zero: a result of 60 becomes -30, while
                    // 30 stays 30.
                    angle.element = c4_2.E(viewer.scaleFactor % 90)

                    if (angle.element > 45) {
                        angle.element -= 90
                    }

                    val imageView = binding.simpleImageView

                    (imageView.layoutParams as FrameLayout.LayoutParams).apply {
                        gravity = FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY

                        // At 90 or 270 degrees the width and height sources swap, matching a
                        // quarter-turned image.
                        if (rotation == 270f || rotation == 90f) {
                            width = c4_2.F(viewer.minScale)
                            height = c4_2.F(viewer.initialScale)
                        } else {
                            width = c4_2.F(viewer.initialScale)
                            height = c4_2.F(viewer.minScale)
                        }

                        // Reassigning layoutParams requests a layout. Changing the fields in place
                        // alone would not.
                        imageView.layoutParams = this
                    }

                    // Posted so it runs after the layout change above has been queued.
                    binding.simpleImageView.post(
                        androidx.fragment.app.b_2(binding, viewer, angle, 18)
                    )
                }
            }

            8 -> {
                val binding = input as FragmentImageViewerBinding

                d_2.n(binding.simpleImageView)

                return c_2
                    .e(binding.simpleImageView)
                    .r(viewer.media.coverUri)
                    .D(ThumbnailUtils.mediaSignature(viewer.media))
                    .S(
                        ThumbnailCallback(ImageViewerCallback(viewer, 9))
                    )
                    .Q(binding.simpleImageView)
            }

            else -> {
                // Clears ready and registers kind 4 again, so the image is set once more after the
                // thumbnail load reports.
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
