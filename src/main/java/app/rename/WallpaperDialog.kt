/*
 * Confirms setting a wallpaper: the bitmap argument becomes the dialog icon, the file name becomes
 * the title, and a fixed warning is the message. Set passes this dialog, index 2 and the binding
 * to ConflictDialogListener, and Cancel uses DialogClickListener with index 5.
 */
package app.rename

import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.gallery.BaseAlertDialogFragment
import app.gallery.dpToPixel
import app.args.ArgDelegate
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.WallpaperBinding
import dagger.hilt.android.AndroidEntryPoint
import dialogs.DialogClickListener
import java.io.File

@AndroidEntryPoint
class WallpaperDialog : BaseAlertDialogFragment() {

	/**
	 * Only the file name is used, as the dialog title; it throws if the "path" argument (set by
	 * PlatformHelper.showWallpaper) is missing.
	 */
	val iconFile: File by lazy { File(requireArguments().getString("path")!!) }
	private val icon: Bitmap by ArgDelegate.REQUIRED

	override fun configureDialog(builder: DialogBuilder) {
		val binding = WallpaperBinding.inflate(layoutInflater)
		builder.setView(binding.root)
			.setIcon(BitmapDrawable(resources, icon))
		// A path such as /pics/sea.jpg gives the title sea.jpg.
		builder.setTitle(iconFile.name)
			.setMessage(getString(R.string.msg_wallpaper_set_warning))

		with(builder) {
			setPositiveButton(R.string.set, ConflictDialogListener(this@WallpaperDialog, 2, binding))
			setNegativeButton(R.string.cancel, DialogClickListener(5, this@WallpaperDialog))
			setBackgroundInsetStart(requireContext().dpToPixel(4))
			setBackgroundInsetEnd(requireContext().dpToPixel(4))
		}
	}
}
