/*
 * Binds one media cell. bind stores the media, hides the tag badges, updates the checkmark,
 * applies the margin as padding, starts the thumbnail and hands the rest to the base class's
 * scheduleLoad. updateInfo sizes the tag and SD badges and fills the one-line info text from the
 * appearance settings, the adapter's date-modified flag or the folder's sort order. Missing
 * resolutions are read on the IO dispatcher by loader classes that return to the main thread.
 * Subclasses supply the views and can hook into reset, loadCover, coverSetDone and
 * onSelectionChanged.
 */
package app.gallery.holders

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBinding
import app.filter.TextFilter
import app.gallery.MediaSorter
import app.gallery.toDisplayPath
import app.inject.ClickDispatcher
import app.media.SearchController
import app.media.cache.TagMediaCache
import app.media.list.MediaItemListener
import app.media.list.MediaListAdapter
import renmero.items.Item
import renmero.items.Media
import renmero.items.MediaAppearance
import renmero.prefs.PrefAppearance.InfoType
import renmero.prefs.PrefSortGroup.SortMediaBy
import com.easy.apps.garbebex.R
import app.gallery.highlightTerm
import gallery.thumbnail.ThumbnailUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class MediaViewHolder(binding: ViewBinding, mediaItemListener: MediaItemListener, adapter: MediaListAdapter) : BaseViewHolder(binding, adapter) {
    /**
     * Read once from the adapter in init and kept for the holder's lifetime.
     */
    val appearance: MediaAppearance
    abstract val checkIcon: AppCompatImageView
    val mediaItemListener: MediaItemListener = mediaItemListener
    /**
     * Null until the first bind, so every use goes through a null check or a safe call.
     */
    var media: Media? = null

    abstract val sdTagView: AppCompatImageView

    abstract val coverView: AppCompatImageView

    abstract val mediaTagView: AppCompatImageView

    abstract val checkContainer: FrameLayout
    abstract val infoText: AppCompatTextView

    init {
        appearance = adapter.mediaAppearance
        itemView.setOnClickListener(ClickDispatcher(this, 18, adapter))
        // A long press hands the bound media to the page (selection starts there).
        itemView.setOnLongClickListener {
            // With nothing bound the handler returns false, so the long press is not consumed.
            val current = media ?: return@setOnLongClickListener false
            mediaItemListener.onItemLongClick(current)
            true
        }
    }

    final override fun clearCover() {
        ThumbnailUtils.glide().clear(coverView)
    }

    /**
     * The badges read the bound media property, while the info line reads the item argument.
     */
    open fun updateInfo(item: Media) {
        val currentMedia = media
        val tagMediaCache = TagMediaCache.instance
        if (currentMedia != null && tagMediaCache != null) {
            // A path with no cache entry or an empty tag list counts as untagged.
            val hasTags = !tagMediaCache.tagsByPath[currentMedia.path].isNullOrEmpty()
            val displayMediaTag: Boolean = appearance.mediaDisplayTag && hasTags
            if (displayMediaTag) {
                // Tag icons are 1.25 times as tall as they are wide
                mediaTagView.updateLayoutParams<ViewGroup.LayoutParams> {
                    // The size is in dp scaled by density: mediaTagSize 16 at density 2.0 gives 32
                    // px wide and so 40 px tall.
                    width = (appearance.mediaTagSize * mediaTagView.context.resources.displayMetrics.density).toInt()
                    height = (width * 1.25f).toInt()
                }
            }

            mediaTagView.isVisible = displayMediaTag
        } else {
            // Without bound media or a tag cache, the tag badge is hidden.
            hideView(mediaTagView)
        }

        val media = media
        val displaySdTag: Boolean = appearance.mediaDisplaySD && media != null && media.isOnCD()
        if (displaySdTag) {
            sdTagView.updateLayoutParams<ViewGroup.LayoutParams> {
                width = (appearance.mediaSdSize * sdTagView.context.resources.displayMetrics.density).toInt()
                // With mediaSdSize 12 at density 2.5, the width is 30 px and 37.5 truncates to a
                // height of 37.
                height = (width * 1.25f).toInt()
            }
        }

        sdTagView.isVisible = displaySdTag

        infoText.setMaxLines(1)
        infoText.textSize = appearance.mediaInfoSize
        infoText.ellipsize = TextUtils.TruncateAt.END
        // Order of precedence: info turned off hides the line, then the adapter's showDateModified
        // flag wins over the chosen info type.
        if (!appearance.mediaDisplayInfo) {
            hideView(infoText)
        } else if (adapter.showDateModified) {
            infoText.text = Item.dateModifiedFormatted(item)
            showView(infoText)
        } else when (appearance.mediaInfoType) {
            InfoType.DateModify -> {
                infoText.text = Item.dateModifiedFormatted(item)
                showView(infoText)
            }

            InfoType.DateTaken -> {
                infoText.text = Item.dateModMedia(item.dateTaken)
                showView(infoText)
            }

            InfoType.Resolution -> {
                if (item.resolution.isEmpty()) {
                    // ResolutionLoader reads the resolution off the main thread and finishes on
                    // the main thread through persistResolution; this branch leaves the text and
                    // visibility as they were.
                    adapter.owner.launch(Dispatchers.IO) { ResolutionLoader(item, this@MediaViewHolder).load() }
                } else {
                    showResolution(item)
                }
            }

            InfoType.Size -> {
                infoText.text = Item.sizeFormatted(item.size)
                showView(infoText)
            }

            InfoType.Location -> {
                infoText.setMaxLines(2)
                // Two lines with start ellipsis keep the end of a long folder path visible.
                infoText.ellipsize = TextUtils.TruncateAt.START
                val folderPath = item.folderPath

                infoText.text = folderPath.toDisplayPath()
                showView(infoText)
            }

            InfoType.Tags -> {
                // With no tag cache the info line is hidden and updateInfo returns.
                val tagMediaCache = TagMediaCache.instance ?: run { hideView(infoText); return }
                val tags = tagMediaCache.tagsByPath[item.path] ?: emptyList()

                infoText.isVisible = tags.isNotEmpty()
                // Tags a and b give "#a#b"; an empty list would give a lone "#", which the line
                // above keeps hidden.
                infoText.text = tags.joinToString(separator = "#", prefix = "#")
            }

            InfoType.Auto -> {
                // Auto shows the value the folder is sorted by, so the info line matches the list
                // order.
                val sortMediaBy = MediaSorter.instance.getSortMediaBy(item.folderPath)
                when (sortMediaBy) {
                    SortMediaBy.Size -> {
                        infoText.text = Item.sizeFormatted(item.size)
                        showView(infoText)
                    }

                    SortMediaBy.DateModify -> {
                        infoText.text = Item.dateModifiedFormatted(item)
                        showView(infoText)
                    }

                    SortMediaBy.DateTaken -> {
                        infoText.text = Item.dateModMedia(item.dateTaken)
                        showView(infoText)
                    }

                    SortMediaBy.Randomly, SortMediaBy.Name, SortMediaBy.Path -> {
                        infoText.visibility = View.GONE
                    }
                }
            }

            InfoType.SizeAndResolution -> {
                if (item.resolution.isEmpty()) {
                    // This is the same deferred load as the Resolution case, but it finishes
                    // through persistVideoResolution.
                    adapter.owner.launch(Dispatchers.IO) {
                        VideoResolutionLoader(item, this@MediaViewHolder).load()
                    }
                } else {
                    showSizeAndResolution(item)
                }
            }
        }
    }

    /**
     * media is assigned before updateCheckmark, which looks up the selection by media?.path. The
     * badges start hidden so a reused cell shows none from its previous item.
     */
    open fun bind(item: Media) {
        reset()
        media = item
        // Clears any transition name left on the reused cover view.
        coverView.transitionName = null

        hideView(mediaTagView)
        hideView(sdTagView)

        updateCheckmark()

        val mediaMargin = (appearance.mediaMargin * itemView.context.resources.displayMetrics.density).toInt()
        val viewRoot = binding.root
        // All four sides get the same value, so the left padding stands for all of them. For
        // example, margin 2 at density 3 gives 6 px.
        if (viewRoot.paddingLeft != mediaMargin) viewRoot.setPadding(mediaMargin, mediaMargin, mediaMargin, mediaMargin)

        loadCover(item)
        // The rest of the item (info line, tags) is bound when the main looper is idle.
        super.scheduleLoad(item)
    }

    open fun reset() {}

    /** Called when selection mode turns on or off; nothing by default. */
    open fun onSelectionChanged(selected: Boolean) {}

    /**
     * The check icon appears only in selection mode, with its drawable chosen by selection state,
     * while the check container follows selection alone.
     */
    fun updateCheckmark() {
        val selection = adapter.selection
        val selectionMode = selection.enabled
        val isSelected = selection.isSelected(media?.path)

        checkIcon.visibility = if (selectionMode) View.VISIBLE else View.GONE
        if (selectionMode) {
            val iconRes = if (isSelected) R.drawable.ic_check_round_enabled else R.drawable.ic_check_round_disabled
            checkIcon.setImageResource(iconRes)
        }
        checkContainer.visibility = if (isSelected) View.VISIBLE else View.GONE
    }

    /**
     * The name is hidden unless the item is selected or a search filter is active, and it stays
     * hidden beyond five columns.
     */
    fun updateNameText(selected: Boolean, nameTV: AppCompatTextView, size: Float) {
        val filter = SearchController.currentFilter
        if (!selected && !filter.isActive) {
            nameTV.visibility = View.GONE
        } else {
            nameTV.visibility = if (appearance.mediaColumnCount <= 5) View.VISIBLE else View.GONE
            nameTV.textSize = size
            val searchText = (filter as? TextFilter)?.searchText ?: ""
            nameTV.highlightTerm(media?.name ?: "", searchText)
        }
    }

    open fun loadCover(media: Media) {
        // Reports not done before loading; ThumbnailUtils gets coverSetDone as its callback, which
        // subclasses override.
        coverSetDone(false)
        ThumbnailUtils.loadMediaThumbnail(coverView, media, ::coverSetDone)
    }

    open fun coverSetDone(done: Boolean) {}

    fun showResolution(media: Media) {
        val isAudio = (media.type == Media.Type.AUDIO)
        // Audio items hide the line but still get the resolution text set.
        infoText.visibility = if (isAudio) View.GONE else View.VISIBLE

        infoText.text = media.resolution.toString()
    }

    fun showSizeAndResolution(media: Media) {
        showView(infoText)
        infoText.text = buildString {
            append(Item.sizeFormatted(media.size))
            // Audio is detected here by the holder's class, not by media.type as in
            // showResolution.
            if (this@MediaViewHolder !is AudioMediaViewHolder) {
                append(" \u00b7 ")
                append(media.resolution.toString())
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}

/**
 * Uses GONE rather than INVISIBLE, so hidden views take no layout space.
 */
private fun hideView(view: View) {
    view.visibility = View.GONE
}

private fun showView(view: View) {
    view.visibility = View.VISIBLE
}
