/*
 * Binds an audio item cell: it sets the name and duration text, switches colors when the cell is
 * selected, and loads the cover thumbnail. loadCover shows the cover at once when the media is in
 * the trash or its file exists. Otherwise it clears the image and enqueues a
 * MediaCoverRefreshLauncher on the adapter's selectionHelper, keyed by the media path. That
 * launcher's scanner later calls showCover on the main thread. showCover checks again whether this
 * holder has since been rebound to other media, so a recycled cell does not show a stale cover.
 */
package app.gallery.holders

import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isGone
import androidx.core.view.isVisible

import renmero.items.Item
import renmero.items.Media

import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.MediaAudioItemBinding

import app.media.list.MediaItemListener
import app.media.list.MediaListAdapter
import app.util3.AndroidUtils
import app.fileops.file
import gallery.thumbnail.loadMediaThumbnail

class AudioMediaViewHolder(
    binding: MediaAudioItemBinding,
    mediaItemListener: MediaItemListener,
    adapter: MediaListAdapter
) : DurationMediaHolder(binding, mediaItemListener, adapter) {

    override val coverView: AppCompatImageView = binding.cover
    val infoView = binding.info
    override val checkIcon: AppCompatImageView = binding.check
    val selectedFrame = binding.selectedFrame
    val sdCardIcon = binding.sdCardIcon
    val tagIcon = binding.tag
    val durationView = binding.duration

    /**
     * Casts item to Media before handing it to the base bind, so any other Item type throws
     * ClassCastException here.
     */
    override fun scheduleLoad(item: Item) {
        super.bind(item as Media)
        val ap = appearance
        (binding as MediaAudioItemBinding).let { binding ->
            updateNameText(
                ap.audioDisplayName,
                binding.name,
                ap.audioNameSize
            )

            binding.duration.run {
                // Extra bottom padding only while the name is hidden
                val padding = if (binding.name.isVisible) 0
                else (2 * AndroidUtils.appContext.resources.displayMetrics.density).toInt()
                // With a display density of 3.0 the bottom padding becomes 6 px. Start, top and
                // end padding keep their current values.
                setPadding(paddingStart, paddingTop, paddingEnd, padding)
            }
        }
    }

    /**
     * Both branches set all four properties, so a recycled cell never keeps a background, text
     * color or placeholder state from an earlier selection.
     */
    override fun onSelectionChanged(selected: Boolean) {
        (binding as MediaAudioItemBinding).run {
            if (selected) {
                run {
                    textBox.setBackgroundResource(R.color.bg_info_audio_item)
                    name.setTextColor(name.context.getColor(R.color.white))
                    durationView.setTextColor(durationView.context.getColor(R.color.white))
                    placeHolder.isGone = true

                }
            } else {
                run {
                    textBox.background = null
                    name.setTextColor(name.context.getColor(R.color.text_color_primary))
                    durationView.setTextColor(durationView.context.getColor(R.color.text_color_primary))
                    placeHolder.isGone = false

                }
            }
        }
    }

    override val infoText: AppCompatTextView get() = infoView

    override val sdTagView: AppCompatImageView get() = sdCardIcon
    override val checkContainer: FrameLayout get() = selectedFrame

    override val mediaTagView: AppCompatImageView get() = tagIcon

    override fun loadCover(media: Media) {
        val file = file(media)
        // Trash media always goes straight to showCover, even when the file is absent.
        if (!media.isTrash && !file.exists()) {
            coverView.setImageBitmap(null)
            // The callback suspends and runs the cover scan on IO, which later calls showCover for
            // the matching holder.
            adapter.selectionHelper.enqueue(
                media.path
            ) { MediaCoverRefreshLauncher(media, this@AudioMediaViewHolder).launch() }
        } else
            showCover(media)
    }

    override fun durationView(): TextView = durationView

    fun showCover(media: Media) {
        // The media passed in may belong to an earlier binding if the scan finished after this
        // holder was recycled.
        val directThumbnailLoad = media.path == this@AudioMediaViewHolder.media?.path

        if (directThumbnailLoad || this@AudioMediaViewHolder.media == null) {
            coverView.loadMediaThumbnail(
                media
            ) { coverSetDone(it) }
        } else {
            // The holder shows other media now, so its own cover is loaded instead; this may
            // enqueue another refresh.
            loadCover(this@AudioMediaViewHolder.media!!)
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
