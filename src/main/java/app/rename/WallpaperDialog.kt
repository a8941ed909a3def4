package app.rename

import alert.DialogBuilder
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.gallery.dpToPixel
import args.ArgDelegate
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.WallpaperBinding
import dagger.hilt.android.AndroidEntryPoint
import dialogs.DialogClickListener
import java.io.File

@AndroidEntryPoint
class WallpaperDialog : BaseWallpaperDialog() {

	/**
	 * Only the file name is used, as the dialog title; it throws if the "file" argument is
	 * missing.
	 */
	private val iconFile: File by lazy { File(requireArguments().getString("file")!!) }
	/**
	 * Required bitmap argument, shown as the dialog icon.
	 */
	private val icon: Bitmap by ArgDelegate.REQUIRED

	override fun configureDialog(builder: DialogBuilder) {
		val binding = WallpaperBinding.inflate(layoutInflater)
		builder.setView(binding.root)
			.params.icon = BitmapDrawable(resources, icon)
		builder.setTitleText(iconFile.name)
			.params.message =
			getString(R.string.msg_wallpaper_set_warning)

		with(builder) {
			setPositiveButton(R.string.set, ConflictDialogListener(this@WallpaperDialog, 2, binding))
			setNegativeButton(R.string.cancel, DialogClickListener(5, this@WallpaperDialog))
			setBackgroundInsetStart(requireContext().dpToPixel(4))
			setBackgroundInsetEnd(requireContext().dpToPixel(4))
		}
	}
}
