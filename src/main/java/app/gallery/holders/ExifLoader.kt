/*
 * Reads EXIF text for the media on the IO dispatcher, then writes it into the list binding's exif
 * view and shows that view only when the text is not blank.
 */
package app.gallery.holders

import androidx.core.view.isVisible
import renmero.items.Media
import com.easy.apps.garbebex.databinding.MediaItemListBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class ExifLoader(private val media: Media, private val holder: MediaItemViewHolder) {
    internal suspend fun load(scope: CoroutineScope) {
        runCatching {
            val exifTexts = withContext(Dispatchers.IO) { readExif(media) }
            // Skips the view update if the scope was cancelled during the read.
            if (scope.isActive) {
                (holder.binding as MediaItemListBinding).exifText.setText(exifTexts)
                (holder.binding as MediaItemListBinding).exifText.isVisible = !exifTexts.isBlank()
            }
        }
    }
}
