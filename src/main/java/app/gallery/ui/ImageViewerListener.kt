package app.gallery.ui

import app.media2.PlatformHelper
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.easy.apps.garbebex.databinding.FragmentImageViewerBinding

class ImageViewerListener(private val viewer: ImageViewerFragment) :
    SubsamplingScaleImageView.DefaultOnImageEventListener() {
    override fun onReady() {
        viewer.ready = true
        viewer.withBinding {
            (this as FragmentImageViewerBinding).scaleImageView.setMaxScale(30f)
        }
        PlatformHelper.hideProgress(viewer.requireActivity())
    }

    override fun onImageLoadError(e: Exception) {
        e.printStackTrace()
        PlatformHelper.hideProgress(viewer.requireActivity())
    }
}
