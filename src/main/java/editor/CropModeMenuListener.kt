/*
 * Handles a pick from the crop-mode popup: each known item fixes the crop view's aspect ratio to a
 * preset, the image's own shape or the screen's shape, and any other item frees it. Every branch
 * picks an icon, which is then shown on the crop-mode button, so the button always reflects the
 * last pick.
 */
package editor

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.gallery.AppUtilsKt
import com.canhub.cropper.CropImageView
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.FragmentEditImgCropBinding

/**
 * Crop-mode menu of the crop screen (R.menu.menu_crop_mode): sets the crop aspect ratio and shows
 * the mode's icon on the crop-mode button. The same handling is kind 3 of
 * app.gallery2.MultiActionHandler, which is out of the build.
 */
internal class CropModeMenuListener(
    private val cropView: CropImageView,
    private val fragment: ImageBoxFragment,
    private val binding: FragmentEditImgCropBinding,
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // The default is the 3x4 icon, so the 3x4 branch needs no assignment of its own.
        var icon = R.drawable.ic_crop_3x4
        when (item.itemId) {
            R.id.crop_16x9 -> {
                cropView.setFixedAspectRatio(true)
                cropView.setAspectRatio(16, 9)
                icon = R.drawable.ic_crop_16x9
            }
            R.id.crop_1x1 -> {
                cropView.setFixedAspectRatio(true)
                cropView.setAspectRatio(1, 1)
                icon = R.drawable.ic_crop_1x1
            }
            R.id.crop_3x2 -> {
                cropView.setFixedAspectRatio(true)
                cropView.setAspectRatio(3, 2)
                icon = R.drawable.ic_crop_3x2
            }
            R.id.crop_3x4 -> {
                cropView.setFixedAspectRatio(true)
                cropView.setAspectRatio(3, 4)
            }
            R.id.crop_as_image -> {
                val wholeImageRect = cropView.wholeImageRect
                // With no image rect the ratio stays as it was, yet the icon still changes below.
                if (wholeImageRect != null) {
                    // The ratio is the image's pixel size itself, e.g. a 4000x3000 image gives
                    // 4000:3000.
                    cropView.setAspectRatio(wholeImageRect.width(), wholeImageRect.height())
                    cropView.setFixedAspectRatio(true)
                }
                icon = R.drawable.ic_crop_as_image
            }
            R.id.crop_screen -> {
                cropView.setFixedAspectRatio(true)
                val activity = fragment.requireActivity()
                // Aspect ratio follows the screen in its current orientation
                val landscape = AppUtilsKt.isLandscape(activity)
                // In portrait, a 1080x2400 screen gives 1080:2400, taller than wide; in landscape
                // the sides swap to 2400:1080.
                cropView.setAspectRatio(
                    (if (landscape) AppUtilsKt.screenMaxSize() else AppUtilsKt.screenMinSize()).toInt(),
                    (if (landscape) AppUtilsKt.screenMinSize() else AppUtilsKt.screenMaxSize()).toInt(),
                )
            }
            else -> {
                // This branch catches the free item and any unknown id, so the crop box can take
                // any shape.
                cropView.setFixedAspectRatio(false)
                icon = R.drawable.ic_crop_free
            }
        }
        binding.cropMode.setImageResource(icon)
        // Returning true marks the click as handled for the popup.
        return true
    }
}
