/*
 * Reads the resolution from the media path and saves it on the media. On the main thread it
 * appends that resolution to the shared text and puts it in the date-and-size view.
 */
package app.gallery.holders

import com.easy.apps.garbebex.databinding.MediaItemListBinding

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
        // The read runs on whichever dispatcher calls update, not on IO.
        media.resolution = Resolution.fromPath(media.path)
        withContext(Dispatchers.Main) {
            // Appended only while the holder still shows this media.
            if (holder.media == media) {
                // The builder is appended in place, so its date-and-size text gains " · " and the
                // resolution's toString. Reusing it across calls adds the suffix again.
                builder.append(" · ").append(media.resolution.toString())
                (holder.binding as MediaItemListBinding).dateAndSize.text = builder.toString()
            }
        }
    }
}
