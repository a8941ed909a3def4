package app.gallery.ui

// Out of the build: the parts of ImageViewerListener that served the forked
// SubsamplingScaleImageView (renmero.subscaleview, not in the tree). The library view the layout
// uses (com.davemorrissey.labs.subscaleview) has no vertical-swipe flow and sends no rotation,
// vertical move, draw or touch-up events. Kept for reference.
class ImageViewerListenerForkEvents(private val viewer: ImageViewerFragment) {
    // From onReady: fades the background with the vertical swipe distance.
    fun collectVerticalSwipe() {
            viewer.lifecycleScope.launch {
                viewer.verticalSwipe.collect {
                    // Opacity falls with swipe distance until the swipe reaches 60% of screen
                    // height, where it hits the 0.01 floor. For example, a 2000 px screen and a
                    // 600 px swipe give 1 - 600/1200 = 0.5.
                    val min = it.results[0].toFloat().absoluteValue
                    val maxSize = getScreenHeight() * 0.6f
                    val newAlpha = 1f - min / maxSize
                    viewer.backgroundAlpha = newAlpha.coerceAtLeast(0.01f)
                    viewer.updateBackgroundAlpha()
                }
            }
    }

    // The fork's rotation, swipe, draw and touch-up events; the library view does not send them.
    fun onImageRotation(delta: Int) {
        viewer.currentPage += delta
        // The accumulated rotation is reset only on exact multiples of 360. For example, 270 + 90
        // becomes 0, while -90 keeps its sign.
        if (viewer.currentPage % 360 == 0) {
            viewer.currentPage = 0
        }

        (viewer.host as ImageActivity?)?.updateRotation(viewer.currentPage)
        viewer.binding { b ->
            val size = viewer.media.path.getImageSize().scaleToScreen()
            viewer.lifecycleScope
                .launch {
                    with(viewer) {
                        newLoader(size).load(viewer.media.path).into(b.scaleImageView)
                    }
                }
        }
    }

    fun onMovedVertical(deltaY: Float) {
        // Uses the same fade curve and 0.01 floor as the swipe collector in onReady.
        viewer.backgroundAlpha =
            (1f - deltaY.absoluteValue / (getScreenHeight() * 0.6f)).coerceAtLeast(0.01f)
        viewer.updateBackgroundAlpha()
    }

    fun onDraw(
        initialScale: Float,
        minScale: Float,
        maxScale: Float,
        dimAmount: Float,
        scaleFactor: Double,
    ) {
        // Ignored until onReady has fired, and always ignored for GIF media.
        if (!viewer.ready || viewer.isGifMedia) return

        viewer.initialScale = initialScale
        viewer.minScale = minScale
        viewer.maxScale = maxScale
        viewer.dimAmount = dimAmount
        viewer.scaleFactor = scaleFactor

        viewer.binding { b ->
            with(b.scaleImageView) {
                // Opacity follows the current zoom relative to fullScale. For example, scale 1.5
                // with fullScale 3 gives 0.5.
                val alpha = scale / fullScale
                viewer.backgroundAlpha = alpha.coerceAtLeast(0.01f)
                viewer.updateBackgroundAlpha()
            }
        }
    }

    fun onUpEvent() {
        if (!viewer.ready || viewer.isGifMedia) return
        viewer.post { it.checkAlpha() }
    }
}
