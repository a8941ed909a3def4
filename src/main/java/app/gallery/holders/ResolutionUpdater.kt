package app.gallery.holders

import renmero.items.Media
import renmero.items.Resolution

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResolutionUpdater(
    private val media: Media,
    private val holder: MediaItemViewHolder,
    private val builder: StringBuilder
) {
    suspend fun update() {
        // Resolution is read on the caller's dispatcher. Only show() moves to Main.
        media.resolution = Resolution.fromPath(media.path)
        withContext(Dispatchers.Main) { ResolutionReader(holder, builder).show() }
    }
}
