package app.media.cache

import androidx.fragment.app.FragmentActivity

/** A pending rename of a media file: the activity that runs it, the current and the new name. */
class MediaHolder(
    @JvmField val host: FragmentActivity,
    @JvmField val oldName: String,
    @JvmField val newName: String
)
