package app.media.list

import android.view.View
import app.gallery.holders.BaseViewHolder
import renmero.items.Media

/** Events of the media list rows, handled by the page or sheet that shows the list. */
interface MediaItemListener {
    fun onMediaClick(media: Media, view: View) {}

    fun onItemLongClick(media: Media) {}

    fun onMenuClick(media: Media, view: View) {}

    /** Before a media row is bound. */
    fun onPreBind(media: Media, holder: BaseViewHolder) {}

    /** After a media row is bound and its entry animation started. */
    fun onPostBind(media: Media, holder: BaseViewHolder) {}
}
