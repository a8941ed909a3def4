/*
 * Feeds a RecyclerView with one flat list in which media rows and title rows are mixed. submitList
 * swaps in a whole new list and redraws every row. getItemViewType picks a holder kind for each
 * row, and onCreateViewHolder inflates the matching layout. onBindViewHolder passes media rows to
 * the MediaItemListener before and after scheduleLoad, then fades them in. Bind, attach and
 * recycle all cast holders to BaseViewHolder, so every holder this adapter creates must extend it.
 */
package app.media.list

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import renmero.items.Folder
import renmero.items.Item
import renmero.items.Media
import renmero.items.MediaAppearance
import renmero.items.TitleItem
import com.easy.apps.garbebex.databinding.MediaAudioItemBinding
import com.easy.apps.garbebex.databinding.MediaImageItemBinding
import com.easy.apps.garbebex.databinding.MediaItemListBinding
import com.easy.apps.garbebex.databinding.MediaVideoItemBinding
import com.easy.apps.garbebex.databinding.TitleItemBinding
import app.media.MediaSelection
import kotlinx.coroutines.CoroutineScope
import app.gallery.SerialTaskQueue
import app.gallery.ThrottledRunner
import recycler.AttachTrackingAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.gallery.holders.AudioMediaViewHolder
import app.gallery.holders.BaseViewHolder
import app.gallery.holders.MediaImageViewHolder
import app.gallery.holders.MediaItemViewHolder
import app.gallery.holders.MediaVideoViewHolder
import app.gallery.holders.MediaViewHolder
import app.gallery.holders.TitleItemViewHolder
import android.view.View
import android.animation.ObjectAnimator
import app.animation.AnimatorCallbackListener

/**
 * owner is the scope that submitList launches its IO coroutine in, and it also backs the
 * selectionHelper queue.
 */
class MediaListAdapter(
    context: Context,
    val selector: MediaSelection,
    val mediaItemListener: MediaItemListener,
    val owner: CoroutineScope,
    val mediaAppearance: MediaAppearance
) : AttachTrackingAdapter(context) {

    /** The selection the rows show (same as [selector]). */
    val selection: MediaSelection
        get() = selector

    /**
     * Replaced as a whole by submitList. getItemId, getItemViewType and onBindViewHolder all index
     * into it with getOrNull, so a stale position yields NO_ID, type -1 or no bind rather than an
     * exception.
     */
    var items: List<Item> = emptyList()

    var firstItemResult: Any? = emptyList<String>()
    var countResult: Any? = emptyList<String>()
    var selectedItemResult: Any? = emptyList<String>()

    /**
     * One lock shared by the three suspend getters below, so each read waits while any other
     * coroutine holds it.
     */
    private val loadMutex = Mutex()

    private val itemCache = ThrottledRunner(500)
    val selectionHelper = SerialTaskQueue(owner)
    var isSelectionMode = false
    /** Drops repeated taps on media rows: a click within [ClickThrottle.interval] ms of the last is ignored. */
    class ClickThrottle(@JvmField var lastClickTime: Long = 0L, @JvmField val interval: Long = 500L)

    val clickThrottle = ClickThrottle()

    /** The list belongs to the duplicates cluster. */
    var isDuplicate = false

    /** Rows show the modification date instead of the date taken. */
    var showDateModified = false
    var isCompactMode = false // when true, media items use view type 100 instead of their media type

    companion object {
        var viewTypeCounter = 0
    }

    init {
        // With stable IDs, RecyclerView matches rows across notifyDataSetChanged by getItemId
        // instead of by position. getItemId must therefore return the same value for the same item
        // across lists.
        setHasStableIds(true)
    }

    suspend fun getSelectedItemSuspend() = loadMutex.withLock { selectedItemResult }
    suspend fun getFirstItemSuspend() = loadMutex.withLock { firstItemResult }
    suspend fun getCountSuspend() = loadMutex.withLock { countResult }

    override fun getItemCount(): Int = items.size

    /**
     * A Media row is keyed by its own hash, a TitleItem by the hash of its info, and a Folder by
     * the hash of its path. For example, two Folder objects with the same path get the same ID.
     */
    override fun getItemId(position: Int): Long {
        val item = items.getOrNull(position) ?: return RecyclerView.NO_ID
        return when (item) {
            is Media -> item.hashCode().toLong()
            is TitleItem -> item.info.hashCode().toLong()
            is Folder -> item.path.hashCode().toLong()
            else -> item.hashCode().toLong()
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = items.getOrNull(position)
        // Rows that are not Media return -1, which falls through to the title holder in
        // onCreateViewHolder.
        return if (item is Media) {
            // Compact mode collapses all three media types into one list layout, so type 100 must
            // stay clear of the enum ordinals.
            if (isCompactMode) {
                100
            } else {
                // This exhaustive when shows that the type has exactly three constants, so these
                // ordinals are 0 to 2 and can never equal 100 or -1. For example, a VIDEO row
                // outside compact mode gets VIDEO.ordinal and a MediaVideoViewHolder.
                when (item.type) {
                    Media.Type.IMAGE -> Media.Type.IMAGE.ordinal
                    Media.Type.VIDEO -> Media.Type.VIDEO.ordinal
                    Media.Type.AUDIO -> Media.Type.AUDIO.ordinal
                }
            }
        } else {
            -1
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as BaseViewHolder) {
            // A position past the end of items leaves the holder unbound.
            val item = items.getOrNull(position) ?: return

            val isMedia = item is Media
            // onPreBind runs before scheduleLoad and onPostBind runs after the fade starts. Title
            // rows skip both listener calls and the fade.
            if (isMedia) {
                mediaItemListener.onPreBind(item as Media, this)
            }

            scheduleLoad(item)

            if (isMedia) {
                itemView.animateIn { }
                mediaItemListener.onPostBind(item as Media, this)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val videoType = Media.Type.VIDEO.ordinal
        // Each branch mirrors a value from getItemViewType: the three ordinals, then 100 for
        // compact mode. Any other value, including -1, builds a title holder.
        return when {
            viewType == videoType -> {
                val videoBinding = MediaVideoItemBinding.inflate(layoutInflater, parent, false)
                MediaVideoViewHolder(videoBinding, mediaItemListener, this)
            }

            viewType == Media.Type.AUDIO.ordinal -> {
                val audioBinding = MediaAudioItemBinding.inflate(layoutInflater, parent, false)
                AudioMediaViewHolder(audioBinding, mediaItemListener, this)
            }

            viewType == Media.Type.IMAGE.ordinal -> {
                val imageBinding = MediaImageItemBinding.inflate(layoutInflater, parent, false)
                MediaImageViewHolder(imageBinding, mediaItemListener, this)
            }

            viewType == 100 -> {
                val binding = MediaItemListBinding.inflate(layoutInflater, parent, false)
                MediaItemViewHolder(binding, this, mediaItemListener)
            }

            else -> {
                val binding = TitleItemBinding.inflate(layoutInflater, parent, false)
                TitleItemViewHolder(binding, this)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val baseHolder = holder as BaseViewHolder
        // Runs on every reattach, even when a holder returns from the detached cache without a
        // rebind, so its checkmark reflects the current selection. The safe cast skips title
        // holders.
        super.onViewAttachedToWindow(baseHolder)
        (baseHolder as? MediaViewHolder)?.updateCheckmark()

        if (baseHolder is MediaItemViewHolder) {
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as BaseViewHolder).clearCover()
    }

    fun submitList(mediaList: List<Item>) {
        items = mediaList
        // No diffing is done, so any new list, even an equal one, rebinds every visible row.
        notifyDataSetChanged()

        owner.launch(Dispatchers.IO) {

            val count = getCountSuspend()
            val firstItem = getFirstItemSuspend()

            countResult = count
            firstItemResult = firstItem
        }
    }
}

/**
 * Fades the row in (alpha 0 to 1 in 200 ms), then runs [onEnd]. An animator of its own: the view's
 * animate() is shared with the RecyclerView's item animator, whose running fade it would cancel.
 */
private fun View.animateIn(onEnd: () -> Unit) {
    // Alpha is reset to 0 first because ofFloat given a single value animates from the property's
    // current value, which may already be 1.
    alpha = 0f
    ObjectAnimator.ofFloat(this, View.ALPHA, 1f).setDuration(200).apply { addListener(AnimatorCallbackListener(onEnd, 1)) }.start()
}
