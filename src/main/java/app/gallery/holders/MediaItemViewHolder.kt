/*
 * Shows one media item as a list row. scheduleLoad records the item in media, resets the tag,
 * SD-card and duration views, writes the highlighted title, applies padding and starts the cover
 * load. It then queues the base idle task. bindItem fills the path and date/size text and launches
 * coroutines on adapter.owner for a missing resolution, the geo tag and an unknown duration. Each
 * coroutine's Job is kept in a field so that it can be cancelled when the row is rebound. Because
 * cover loads can finish late, loadCover compares paths with the currently bound media.
 */
package app.gallery.holders

import app.inject.ClickDispatcher
import app.media.list.MediaItemListener
import app.media.list.MediaListAdapter
import android.view.View
import renmero.items.Item
import renmero.items.Media
import app.media.cache.TagMediaCache
import com.easy.apps.garbebex.databinding.MediaItemListBinding
import app.gallery.highlightTerm
import app.filter.TextFilter
import app.gallery.formatDuration
import app.gallery.toDisplayPath
import app.fileops.file
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.media.SearchController
import gallery.thumbnail.ThumbnailUtils

class MediaItemViewHolder(
        binding: MediaItemListBinding,
        adapter: MediaListAdapter,
        val mediaItemListener: MediaItemListener,

): BaseViewHolder(binding, adapter) {
    var media: Media? = null
    var coverJob: Job? = null
    var durationJob: Job? = null
    var resolutionJob: Job? = null
    var geoTagJob: Job? = null
    var pendingJob: Job? = null
    val appearance = adapter.mediaAppearance

    init {
        itemView.setOnClickListener(ClickDispatcher(this, 19, adapter))

        // A long press hands the bound media to the page (selection starts there).
        binding.root.setOnLongClickListener {
            // With nothing bound, false is returned so the long press is not consumed.
            val current = media ?: return@setOnLongClickListener false
            mediaItemListener.onItemLongClick(current)
            true
        }

        binding.menu.setOnClickListener { view ->
            media?.let { mediaItemListener.onMenuClick(it, view) }
        }

    }

    override fun bindItem(item: Item) {
        item as Media

        val media = item
        val binding = this.binding as MediaItemListBinding
        // Tags are looked up by the path stored in scheduleLoad, not by the item passed here.
        if (this.media != null && TagMediaCache.instance != null) {
            val tags = TagMediaCache.instance!!.tagsByPath[this.media!!.path]
            binding.tag.visibility =
                    if (tags != null && tags.isNotEmpty() && appearance.mediaDisplayTag) View.VISIBLE else View.GONE
        } else {
            binding.tag.visibility = View.GONE
        }

        binding.sdCardIcon.visibility =
                if (appearance.mediaDisplaySD && this.media?.isOnCD() == true) View.VISIBLE else View.GONE

        binding.path.text = media.folderPath.toDisplayPath()
        // The builder is kept alive and handed to ResolutionUpdater, so the resolution can be
        // appended later, giving "date · size · resolution".
        val builder = StringBuilder()
                .append(Item.dateModifiedFormatted(media))
                .append(" · ")
                .append(Item.sizeFormatted(media.size))
        binding.dateAndSize.text = builder.toString()
        // Cancelling first stops a lookup started for the previous item bound to this row.
        resolutionJob?.cancel()
        // Audio items never get a resolution part.
        if (media.type != Media.Type.AUDIO) {
            if (media.resolution.isEmpty()) {
                resolutionJob?.cancel()
                resolutionJob = adapter.owner.launch(Dispatchers.IO) {
                    ResolutionUpdater(media, this@MediaItemViewHolder, builder).update()
                }
            } else {
                builder.append(" · ").append(media.resolution.toString())
                binding.dateAndSize.text = builder.toString()
            }
        }

        val media1 = this.media
        binding.geoTag.apply {
            if (media1 != null && media1.type == Media.Type.IMAGE) {
                val geoView = this
                // The job runs on the owner's default dispatcher; scheduleLoad cancels it before
                // the next item is bound.
                geoTagJob = adapter.owner.launch {
                    CoverVisibilityUpdater(geoView, this@MediaItemViewHolder, media1).update()
                }
            } else {
                visibility = View.GONE
            }
        }

        durationJob?.cancel()
        // A negative duration marks it as still unknown, so it is fetched; otherwise both duration
        // labels get the same text, and scheduleLoad has already left only the one matching the
        // type visible.
        if (media.duration < 0L) {
            durationJob?.cancel()
            durationJob = adapter.owner.launch {
                DurationUpdater(media = media, holder = this@MediaItemViewHolder).update()
            }
        } else {
            val durationStr = formatDuration(media.duration)
            binding.durationAudio.text = durationStr
            binding.durationVideo.text = durationStr
        }


    }

    override fun scheduleLoad(item: Item) {
        item as Media

        val binding = this.binding as MediaItemListBinding
        geoTagJob?.cancel()
        coverJob?.cancel()
        // Assigned before bindItem runs, which reads this.media for the tag, SD-card and geo-tag
        // views.
        media = item
        binding.cover.transitionName = null
        binding.tag.visibility = View.GONE
        binding.sdCardIcon.visibility = View.GONE
        binding.durationAudio.visibility =
                if (item.type == Media.Type.AUDIO) View.VISIBLE else View.GONE

        binding.durationVideo.visibility =
                if (item.type == Media.Type.VIDEO) View.VISIBLE else View.GONE

        val filter = SearchController.currentFilter
        val searchText =
                if (filter is TextFilter) filter.searchText ?: ""
                else ""

        val name = media?.name ?: ""
        if (searchText.isNotBlank()) {
            binding.title.highlightTerm(name, searchText)
        } else {
            binding.title.text = name
        }

        binding.root.apply {
            val mediaMargin = appearance.mediaMargin
            val padding = (mediaMargin * context.resources.displayMetrics.density).toInt()
            // All four sides get the same value, so checking the left one is enough to skip
            // redundant setPadding calls.
            if (paddingLeft != padding) setPadding(padding, padding, padding, padding)
        }
        refreshCover(item)

        // Called last, so the idle task is queued only after the views have been reset for the new
        // item.
        super.scheduleLoad(item)
    }

    override fun clearCover() {
        // Clears the Glide request on the cover view, dropping any pending load and the image it
        // shows.
        ThumbnailUtils.glide().clear((binding as MediaItemListBinding).cover)
    }

    fun loadCover(media: Media) {
        // A newer item was bound meanwhile: load the cover of that one instead
        val isMediaChanged = media.path != this.media?.path && this.media != null
        if (isMediaChanged) {
            refreshCover(this.media!!)
            return
        }

        // The load result is not used here.
        ThumbnailUtils.loadMediaThumbnail((binding as MediaItemListBinding).cover, media) { }
    }

    fun refreshCover(media: Media) {
        val file = file(media)


        // An audio file that is missing on disk and not in the trash gets a blank cover, and its
        // refresh is enqueued under its path instead of being loaded.
        if (media.type == Media.Type.AUDIO && !media.isTrash && !file.exists()) {
            (binding as MediaItemListBinding).cover.setImageBitmap(null)
            adapter.selectionHelper.enqueue(media.path) { MediaRefreshLauncher(media, this).launch() }
        } else {
            loadCover(media)
        }
    }

    companion object {
        const val SHOW_INFO = 0
    }
}
