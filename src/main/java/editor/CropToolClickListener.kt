/*
 * Serves the crop screen's tool buttons and picks its action from a mode fixed at construction.
 * The three-argument constructor sets mode 0, which opens a popup of crop modes above the clicked
 * view and hands item clicks to CropModeMenuListener. Mode 1 toggles a horizontal flip, and the
 * remaining modes toggle a vertical one. After a flip, the matching icon is retinted from the
 * image's current flip state, so the icon tracks whether the image is flipped.
 */
package editor

import android.view.View
import android.content.res.ColorStateList
import android.view.Gravity
import android.widget.ImageView
import androidx.appcompat.widget.PopupMenu
import com.canhub.cropper.CropImageView
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.FragmentEditImgCropBinding

internal class CropToolClickListener : View.OnClickListener {
    val mode: Int

    val imageBox: CropImageView

    val binding: FragmentEditImgCropBinding

    val owner: ImageBoxFragment

    /**
     * Takes an explicit mode: 1 flips horizontally and 2 or above flips vertically.
     */
    constructor(
        imageBox: CropImageView,
        binding: FragmentEditImgCropBinding,
        owner: ImageBoxFragment,
        mode: Int
    ) {
        this.mode = mode
        this.imageBox = imageBox
        this.binding = binding
        this.owner = owner
    }

    constructor(
        owner: ImageBoxFragment,
        imageBox: CropImageView,
        binding: FragmentEditImgCropBinding
    ) {
        // Mode 0 selects the popup-menu branch in onClick.
        mode = 0
        this.owner = owner
        this.imageBox = imageBox
        this.binding = binding
    }

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val context = owner.requireContext()
                val popupMenu = PopupMenu(context, view, Gravity.TOP)
                popupMenu.menuInflater.inflate(R.menu.menu_crop_mode, popupMenu.menu)
                // Without forcing, PopupMenu does not show the icons declared in the menu
                // resource.
                popupMenu.setForceShowIcon(true)
                popupMenu.setOnMenuItemClickListener(CropModeMenuListener(imageBox, owner, binding))
                popupMenu.show()
            }

            1 -> {
                val imageBox = this.imageBox
                imageBox.flipImageHorizontally()
                val flip: ImageView = binding.flip
                // The flip icon shows the primary colour while flipped and the normal icon tint
                // otherwise. context!! throws if the fragment is detached.
                val tint = if (imageBox.isFlippedHorizontally) R.color.color_primary
                else R.color.icon_tint
                val context = owner.context!!
                flip.setImageTintList(ColorStateList.valueOf(context.getColor(tint)))
            }

            else -> {
                val imageBox2 = imageBox
                imageBox2.flipImageVertically()
                val flipVertically: ImageView = binding.flipVertically
                // Same as mode 1, but for the vertical flip and its icon.
                val tint = if (imageBox2.isFlippedVertically) R.color.color_primary
                else R.color.icon_tint
                val context = owner.context!!
                flipVertically.setImageTintList(ColorStateList.valueOf(context.getColor(tint)))
            }
        }
    }
}
