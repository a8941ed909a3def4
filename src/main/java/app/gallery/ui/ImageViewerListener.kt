/*
 * Handles the scale image view's events for the viewer: it marks the viewer ready and hides the
 * progress dialog once loading ends or fails, fades the background as the image is dragged
 * vertically or zoomed out, and tracks rotation. onDraw and onUpEvent do nothing until onReady
 * sets ready, and they always skip GIF media.
 */
package app.gallery.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.gallery.getScreenHeight
import app.media2.PlatformHelper
import renmero.subscaleview.SubsamplingScaleImageView
import com.easy.apps.garbebex.activity.ImageActivity
import kotlin.math.absoluteValue
import kotlinx.coroutines.launch

class ImageViewerListener(private val viewer: ImageViewerFragment) :
    SubsamplingScaleImageView.OnImageEventListener {
    override fun onReady() {
        viewer.ready = true
        viewer.binding { b ->
            b.scaleImageView.setMaxZoom(30f)
            b.scaleImageView.animate().alpha(1f).withEndAction { b.simpleImageView.visibility = View.INVISIBLE }.start()
            viewer.lifecycleScope.launch {
                viewer.verticalSwipe.collect {
                    // Alpha falls linearly with vertical offset: an offset of 0.3 screen heights
                    // gives 0.5, and from 0.6 screen heights on it is held at 0.01.
                    val min = it.results[0].toFloat().absoluteValue
                    val maxSize = getScreenHeight() * 0.6f
                    val newAlpha = 1f - min / maxSize
                    viewer.backgroundAlpha = newAlpha.coerceAtLeast(0.01f)
                    viewer.updateBackgroundAlpha()
                }
            }
        }
        PlatformHelper.hideProgress(viewer.requireActivity())
    }

    override fun onImageLoadError(e: Exception) {
        e.printStackTrace()
        PlatformHelper.hideProgress(viewer.requireActivity())
    }

    override fun onImageRotation(delta: Int) {
        viewer.currentPage += delta
        // A full turn wraps to 0; for example, 270 + 90 = 360 becomes 0. Other totals, such as 450
        // or -90, are kept as they are.
        if (viewer.currentPage % 360 == 0) {
            viewer.currentPage = 0
        }

        (viewer.host as ImageActivity?)?.updateRotation(viewer.currentPage)
        viewer.reloadImage()
    }

    override fun onMovedVertical(deltaY: Float) {
        viewer.backgroundAlpha =
            (1f - deltaY.absoluteValue / (getScreenHeight() * 0.6f)).coerceAtLeast(0.01f)
        viewer.updateBackgroundAlpha()
    }

    override fun onDraw(
        initialScale: Float,
        minScale: Float,
        maxScale: Float,
        dimAmount: Float,
        scaleFactor: Double,
    ) {
        if (!viewer.ready || viewer.isGifMedia) return

        viewer.initialScale = initialScale
        viewer.minScale = minScale
        viewer.maxScale = maxScale
        viewer.dimAmount = dimAmount
        viewer.scaleFactor = scaleFactor

        viewer.binding { b ->
            with(b.scaleImageView) {
                // The background follows zoom relative to fullScale, so at half of fullScale it is
                // 0.5 opaque, and it is never below 0.01.
                val alpha = scale / fullScale
                viewer.backgroundAlpha = alpha.coerceAtLeast(0.01f)
                viewer.updateBackgroundAlpha()
            }
        }
    }

    override fun onUpEvent() {
        if (!viewer.ready || viewer.isGifMedia) return
        viewer.post { it.checkAlpha() }
    }
}
