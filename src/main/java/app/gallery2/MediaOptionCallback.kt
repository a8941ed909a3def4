package app.gallery2

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.gallery.setImageAs
import app.gallery.ui2.BaseGalleryActivity
import app.gallery.ui2.TagPickerCoroutine
import app.gallery.ui2.tagMediaCoroutine
import app.media2.PlatformHelper
import app.rename.MediaDetailDialog
import app.rename.NameDialogFragment
import kotlinx.coroutines.launch
import renmero.items.Media

/**
 * One entry of the media menu sheet, run through the sheet's throttle. The sheet closes first.
 * code: 0 set as, 1 wallpaper, 2 details, 3 tags; the (media, sheet) constructor renames.
 */
class MediaOptionCallback(
    private val sheet: MediaBottomSheet,
    private val media: Media,
    private val code: Int,
) : Runnable {

    constructor(media: Media, sheet: MediaBottomSheet) : this(sheet, media, RENAME)

    override fun run() {
        val activity = sheet.requireActivity()
        val fragmentManager = activity.supportFragmentManager
        sheet.dismiss()
        when (code) {
            // The new name comes back under the key "new_media_name".
            RENAME -> NameDialogFragment().apply {
                arguments = bundleOf("path" to media.path)
            }.show(fragmentManager, "rename")

            0 -> activity.setImageAs(media.uriOfMediaContent)

            1 -> PlatformHelper.showWallpaper(media.path, null, fragmentManager)

            3 -> {
                val host = activity as BaseGalleryActivity
                host.lifecycleScope.launch {
                    // The chosen tags replace the media's tags.
                    TagPickerCoroutine(host, HashSet(), false) { tags ->
                        host.lifecycleScope.launch { tagMediaCoroutine(tags, listOf(media), host) }
                    }()
                }
            }

            else -> MediaDetailDialog().apply {
                // The media is passed as its string form (this sheet's media: inside apply a bare
                // "media" is the dialog's own, read from the arguments being set here).
                arguments = bundleOf("media" to this@MediaOptionCallback.media.toString())
            }.show(fragmentManager, "detail_audio")
        }
    }

    companion object {
        const val RENAME = -1
    }
}
