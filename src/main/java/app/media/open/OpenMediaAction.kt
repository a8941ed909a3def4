package app.media.open

import renmero.items.Media
import renmero.repo.pref_media_cache.open_media.PrefOpenMedias

/**
 * Opens one media of a list: [B] stores the list as the "open media" playlist [c] of its type and
 * starts the viewer or player. [b] is the list the media was picked from.
 */
abstract class OpenMediaAction(
    @JvmField val c: PrefOpenMedias,
    @JvmField val b: List<Media>,
) {
    abstract fun B(media: Media)

    /** Opens [media] (same as [B]). */
    fun open(media: Media) = B(media)
}
