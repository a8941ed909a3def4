package app.gallery.ui

import android.widget.ImageView
import renmero.items.Media

/** Host activity of a folder page (FolderActivity). */
interface FolderFragmentHost {
    /** Opens media in the viewer; view is the tile used as the shared element, if any. */
    fun openMedia(media: Media, view: ImageView?)

    /** The node (path) of the folder shown. */
    fun currentNode(): String

    fun onSelectionModeChanged(active: Boolean)

    fun selectionCount(): Int
}
