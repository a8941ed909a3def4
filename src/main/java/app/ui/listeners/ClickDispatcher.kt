package app.ui.listeners

import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.canhub.cropper.CropImageView
import com.easy.apps.garbebex.databinding.FragmentAppearanceMediaBinding
import com.easy.apps.garbebex.databinding.FragmentEditImgAdjustmentBinding
import com.easy.apps.garbebex.databinding.FragmentEditImgCropBinding
import app.gallery2.CreateClusterDialog
import app.gallery.delete.DeleteOneMediaDialog
import app.rename.NameDialogFragment
import app.gallery2.SortDialog
import app.gallery2.TagPickDialog
import app.rename.NewTagDialog

/**
 * Shared click listener: [kind] selects the action that is run on [target].
 */
class ClickDispatcher(val kind: Int, val target: Any?) : View.OnClickListener {

	/**
	 * The lambda is stored under kind 18, which invokes it on every click.
	 */
	constructor(action: () -> Any?) : this(18, action)

	/**
	 * Each kind casts target to one fixed type, so a kind paired with a target of another type
	 * throws ClassCastException on the first click. Kinds serving library internals are in
	 * ClickDispatcherLibraryKinds.kt (out of the build); they do nothing here.
	 */
	override fun onClick(view: View) {
		when (kind) {
			11 -> {
				val sheet: DialogFragment = target as SortDialog
				sheet.dismiss()
			}
			12 -> {
				val sheet: DialogFragment = target as CreateClusterDialog
				sheet.dismiss()
			}
			13 -> {
				val sheet: DialogFragment = target as NameDialogFragment
				sheet.dismiss()
			}
			14 -> {
				val sheet: DialogFragment = target as DeleteOneMediaDialog
				sheet.dismiss()
			}
			15 -> {
				val fragment: Fragment = target as TagPickDialog
				val parentFragmentManager = fragment.parentFragmentManager
				// The new dialog goes to the parent's fragment manager, so it is a sibling of this
				// dialog rather than a child.
				NewTagDialog().show(parentFragmentManager, "new_tag")
			}
			18 -> (target as Function0<*>).invoke()
			20 -> {
				val binding = target as FragmentAppearanceMediaBinding
				val saveAppearForGroup = binding.saveAppearForGroup
				saveAppearForGroup.isChecked = !saveAppearForGroup.isChecked
			}
			21 -> {
				val binding = target as FragmentEditImgAdjustmentBinding
				binding.hueSeek.seek.progress = 180
			}
			22 -> (target as Fragment).requireActivity().onBackPressedDispatcher.onBackPressed()
			23 -> {
				val binding = target as FragmentEditImgCropBinding
				val imageBox: CropImageView = binding.imageBox
				imageBox.croppedImageAsync(Bitmap.CompressFormat.JPEG, 90, 0, 0, CropImageView.RequestSizeOptions.RESIZE_INSIDE, null)
			}
		}
	}
}
