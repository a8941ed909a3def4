package app.gallery.ui

/** Host of a media page that follows the page's selection mode (TrashActivity). */
interface ItemCallback {
    fun onSelectionModeChanged(enabled: Boolean)
}
