package app.gallery.delete

/** Host of DeleteMediaDialog (the gallery activity): deletes the current selection. */
interface DeleteConfirmListener {
    suspend fun deleteSelection(permanently: Boolean)
}
