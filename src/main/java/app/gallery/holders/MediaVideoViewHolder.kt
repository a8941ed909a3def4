/*
 * Adapts the video-item layout to DurationMediaHolder: the binding's views are cached in fields
 * and exposed through the abstract view properties that the base class works with. scheduleLoad
 * casts the item to Media, hands it to the base bind, and then applies the video-specific name
 * preferences.
 */
package app.gallery.holders

import app.media.list.MediaItemListener
import app.media.list.MediaListAdapter
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import renmero.items.Item
import renmero.items.Media
import com.easy.apps.garbebex.databinding.MediaVideoItemBinding
import com.google.android.material.textview.MaterialTextView

class MediaVideoViewHolder(
    binding: MediaVideoItemBinding,
    mediaItemListener: MediaItemListener,
    adapter: MediaListAdapter
) : DurationMediaHolder(binding, mediaItemListener, adapter) {
    val coverImage: AppCompatImageView = binding.cover
    val infoView: AppCompatTextView = binding.info
    val checkView: AppCompatImageView = binding.check
    val sdCardIconView: AppCompatImageView = binding.sdCardIcon
    val tagView: AppCompatImageView = binding.tag
    val selectedFrame: FrameLayout = binding.selectedFrame
    val durationText: MaterialTextView = binding.duration

    /**
     * This override calls super.bind rather than super.scheduleLoad, and then sets the name using
     * videoDisplayName and videoNameSize.
     */
    override fun scheduleLoad(item: Item) {
        item as Media

        super.bind(item)

        val appearance = appearance
        updateNameText(
            selected = appearance.videoDisplayName,
            nameTV = (binding as MediaVideoItemBinding).name,
            size = appearance.videoNameSize
        )
    }

    override val sdTagView: AppCompatImageView get() = sdCardIconView

    override val coverView: AppCompatImageView get() = coverImage

    /**
     * Exposed as a function, unlike the other views, because the base declares it as a method.
     */
    override fun durationView(): TextView {
        return durationText
    }

    override val infoText: AppCompatTextView
        get() = infoView

    override val mediaTagView: AppCompatImageView
        get() = tagView

    override val checkIcon: AppCompatImageView
        get() = checkView

    override val checkContainer: FrameLayout
        get() = selectedFrame
}
