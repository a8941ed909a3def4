package app.gallery.holders

import androidx.exifinterface.media.ExifInterface
import renmero.items.ExifPhotoData
import renmero.items.Media

// Main-thread hand-offs of the background loaders: each one updates the holder only while it
// still shows the same media, since a recycled holder may show another item by then.

internal fun persistResolution(media: Media, holder: MediaViewHolder) {
    if (holder.media == media) holder.showResolution(media)
}

internal fun persistVideoResolution(media: Media, holder: MediaViewHolder) {
    if (holder.media == media) holder.showSizeAndResolution(media)
}

/** One-line EXIF summary of an image for the list row; empty when there is none. */
internal fun readExif(media: Media): String {
    if (media.type != Media.Type.IMAGE) return ""
    return ExifPhotoData(media.path, ExifInterface(media.path)).singleLineExif() ?: ""
}
