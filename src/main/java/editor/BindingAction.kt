package editor

import android.net.Uri
import com.canhub.cropper.CropImageView
import com.easy.apps.garbebex.databinding.FragmentEditImgCropBinding
import java.io.File

/**
 * Crop screen setup run with the fragment's binding (kind 1): loads [file] into the cropper, wires
 * rotate, flip and crop-mode buttons, and saves the cropped bitmap as the next version when the crop
 * completes, then goes back to the editor home.
 */
internal class BindingAction(
    private val file: File,
    private val kind: Int,
    private val owner: ImageBoxFragment,
) : (FragmentEditImgCropBinding) -> Unit {

    override fun invoke(binding: FragmentEditImgCropBinding) {
        val imageBox = binding.imageBox
        imageBox.setOnCropImageCompleteListener(CropImageView.OnCropImageCompleteListener { _, result ->
            val bitmap = result.bitmap
            if (result.isSuccessful && bitmap != null && owner.isAdded) {
                owner.editActivity.saveBitmap(bitmap)
                owner.editActivity.onBackPressedDispatcher.onBackPressed()
            }
        })
        imageBox.setImageUriAsync(Uri.fromFile(file))
        binding.rotateLeft.setOnClickListener(RotateClickListener(imageBox, 1))
        binding.rotateRight.setOnClickListener(RotateClickListener(imageBox, 0))
        binding.flip.setOnClickListener(CropToolClickListener(imageBox, binding, owner, 1))
        binding.flipVertically.setOnClickListener(CropToolClickListener(imageBox, binding, owner, 2))
        binding.cropMode.setOnClickListener(CropToolClickListener(owner, imageBox, binding))
    }
}
