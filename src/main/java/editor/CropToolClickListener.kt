package editor

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.q2_2
import com.canhub.cropper.CropImageView
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.FragmentEditImgCropBinding
import editor.MenuItemHandler
import menus.PopupMenuInflater
import resources.ColorTints

class CropToolClickListener : View.OnClickListener {
    val mode: Int

    val imageBox: CropImageView

    val binding: FragmentEditImgCropBinding

    val owner: EditToolFragment

    /**
     * Takes an explicit mode: 1 toggles m and 2 or above toggles n.
     */
    constructor(
        imageBox: CropImageView,
        binding: FragmentEditImgCropBinding,
        owner: EditToolFragment,
        mode: Int
    ) {
        this.mode = mode
        this.imageBox = imageBox
        this.binding = binding
        this.owner = owner
    }

    /**
     * This form always uses mode 0, the crop-mode popup.
     */
    constructor(
        owner: EditToolFragment,
        imageBox: CropImageView,
        binding: FragmentEditImgCropBinding
    ) {
        mode = 0
        this.owner = owner
        this.imageBox = imageBox
        this.binding = binding
    }

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val context = owner.requireContext()
                val popupMenu = q2_2(context, view, 48)
                PopupMenuInflater(context).inflate(R.menu.menu_crop_mode, popupMenu.a)
                popupMenu.a()
                popupMenu.d = MenuItemHandler(imageBox, owner, binding, 3)
                popupMenu.b()
            }

            1 -> {
                val imageBox = this.imageBox
                // xor true flips the flag. a() is then called with the current width and height so
                // the change takes effect.
                imageBox.m = imageBox.m xor true
                imageBox.a(true, imageBox.width, false, imageBox.height)
                val flip: ImageView = binding.flip
                // The flip icon shows the primary colour while m is set and the normal icon tint
                // otherwise. context!! throws if the fragment is detached.
                val tint = if (imageBox.m) R.color.color_primary
                else R.color.icon_tint
                val context = owner.context!!
                flip.setImageTintList(ColorTints.stateListOf(context, tint))
            }

            else -> {
                val imageBox2 = imageBox
                imageBox2.n = imageBox2.n xor true
                imageBox2.a(true, imageBox2.width, false, imageBox2.height)
                val flipVertically: ImageView = binding.flipVertically
                // Same as mode 1, but for n and the flip-vertically icon.
                val tint = if (imageBox2.n) R.color.color_primary
                else R.color.icon_tint
                val context = owner.context!!
                flipVertically.setImageTintList(ColorTints.stateListOf(context, tint))
            }
        }
    }
}
