/*
 * Logs the action and shows a MediaDetailDialog on the parent fragment manager, passing the
 * media's string form as its "media" argument. It then dismisses the bottom sheet.
 */
package app.gallery2

import androidx.core.os.bundleOf
import app.gallery.logMessage
import app.rename.MediaDetailDialog
import renmero.items.Media

class OpenDetailCoroutine(private val media: Media, private val fragment: MediaBottomSheet) {
    operator fun invoke() {
        val parentFragmentManager = fragment.parentFragmentManager
        logMessage("open_detail")
        MediaDetailDialog().apply {
            arguments = bundleOf("media" to media.toString())
        }.show(parentFragmentManager, "detail_audio")
        fragment.dismissSheet()
    }
}
