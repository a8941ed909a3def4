package app.gallery2

import androidx.core.os.bundleOf
import app.events.EventLogger
import app.rename.RenameDialog
import renmero.items.Media

class OpenDetailCoroutine(private val media: Media, private val fragment: MediaBottomSheet) {
    operator fun invoke() {
        // Read before dismissSheet, since a detached fragment throws on parentFragmentManager.
        val parentFragmentManager = fragment.parentFragmentManager
        EventLogger.log("open_detail")
        RenameDialog().apply {
            arguments = bundleOf("media" to media.toString())
        }.show(parentFragmentManager, "detail_audio")
        fragment.dismissSheet()
    }
}
