package app.appearance2

import ui.playercontrols.ControlPicker
import ui.playercontrols.ControlView
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

/**
 * Blocks 3 and 4 of IndexClickListener, moved here out of the build: 3 picks a value in the
 * player's control picker (media3-ui internals), 4 is the dots indicator's own dot click. Nothing
 * constructs IndexClickListener with these blocks.
 */
internal fun indexClickLibraryKinds(index: Int, block: Int, obj: Any) {
    when (block) {
            3 -> {
                (obj as ControlPicker).run {
                    val current = selectedIndex
                    val c = this.controlView
                    // Picking the current index skips the selection but still closes the dialog.
                    if (index != current) ControlView.select(
                        c,
                        values[index]
                    )
                    c.dialog.dismiss()
                }
            }
            4 -> {
                (obj as DotsIndicator).run {
                    // A null pager counts as 0 items, so the click is ignored. The index must also
                    // be below the count.
                    if (dotsClickable && index < pager?.count ?: 0)
                        pager!!.c(index)
                }
            }
    }
}
