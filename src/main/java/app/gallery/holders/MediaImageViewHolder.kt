/*
 * Binds image items of the media list to the views of MediaImageItemBinding, exposing them through
 * the base holder's abstract view properties. scheduleLoad resets the cover to the secondary
 * background colour, hands the media to the base bind and sizes the name text from the appearance
 * settings. bindItem refreshes the info and then starts a background check on the media path,
 * whose result decides whether the geo tag view is sized and shown. Selection changes either post
 * a DispatchRunnable to the cover or restore its plain background, and reset cancels the pending
 * jobs.
 */
package app.gallery.holders

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.fileops.PathUtils
import app.dispatch2.DispatchRunnable
import app.media.list.MediaItemListener
import app.media.list.MediaListAdapter
import app.util3.AndroidUtils
import renmero.items.Item
import renmero.items.Media
import app.gallery.hasPositiveDimensions
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.MediaImageItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MediaImageViewHolder(
    binding: MediaImageItemBinding,
    mediaItemListener: MediaItemListener,
    adapter: MediaListAdapter,
) : MediaViewHolder(binding, mediaItemListener, adapter) {

    val cover = binding.cover
    val info = binding.info
    val check = binding.check
    val sdCardIcon = binding.sdCardIcon
    val tag = binding.tag
    val selectedFrame = binding.selectedFrame

    /**
     * Holds the latest lookup started by bindItem, which replaces it on each call that has media;
     * reset cancels it.
     */
    var geoTagJob: Job? = null
    var coverJob: Job? = null

    override val infoText: AppCompatTextView get() = info
    override val sdTagView: AppCompatImageView get() = sdCardIcon
    override val checkIcon: AppCompatImageView get() = check
    override val checkContainer: FrameLayout get() = selectedFrame
    override val coverView: AppCompatImageView get() = cover
    override val mediaTagView: AppCompatImageView get() = tag

    /**
     * Cancelling here keeps a job started for an earlier item from changing this holder's views
     * after reuse.
     */
    override fun reset() {
        geoTagJob?.cancel()
        coverJob?.cancel()
    }

    /**
     * The cover colour is set before the base bind, so the plain background shows until the base
     * class draws anything else.
     */
    override fun scheduleLoad(item: Item) {
        val media = item as Media
        val binding = this.binding as MediaImageItemBinding
        binding.cover.setBackgroundColor(AndroidUtils.getAppContext().getColor(R.color.bg_sec))
        super.bind(media)
        val showName = appearance.imageDisplayName
        updateNameText(showName, binding.name, appearance.imageNameSize)
    }

    override fun bindItem(item: Item) {
        super.updateInfo(item as Media)
        // Read after updateInfo so that it reflects the item just bound. When it is null, no geo
        // lookup runs and the view is hidden.
        val curMedia = media
        val binding = this.binding as MediaImageItemBinding
        val geoTagView = binding.geoTag

        if (curMedia == null) {
            geoTagView.visibility = View.GONE
        } else {
            // The path check runs on IO, while the layout and visibility changes run back in the
            // adapter owner's scope.
            geoTagJob = adapter.owner.launch {
                val hasGeo = withContext(Dispatchers.IO) { hasPositiveDimensions(curMedia.path) }
                if (hasGeo) {
                    val params = geoTagView.layoutParams as ViewGroup.LayoutParams
                    val size = appearance.mediaGeoSize
                    // Width is mediaGeoSize dp in pixels and height is 1.25 times that width: size
                    // 16 at density 2.0 gives 32 by 40 pixels.
                    params.width = (size * geoTagView.context.resources.displayMetrics.density).toInt()
                    params.height = (params.width * 1.25F).toInt()
                    geoTagView.layoutParams = params
                }
                // Visibility is written on every completed check, so a reused holder whose new
                // media fails the check hides the view again.
                geoTagView.visibility = if (hasGeo) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onSelectionChanged(selected: Boolean) {
        // With no media bound, a selection change leaves the cover unchanged.
        val curMedia = media ?: return
        val enable = appearance.imageDisplayChess
        val cover: View = (binding as MediaImageItemBinding).cover
        // The runnable is posted only when the item is selected, the appearance setting is on and
        // PathUtils accepts the path; every other case restores the plain background.
        if (selected && enable && PathUtils.isChessEligible(curMedia.path)) {
            cover.post(DispatchRunnable(cover, 13, this))
        } else {
            cover.setBackgroundColor(AndroidUtils.getAppContext().getColor(R.color.bg_sec))
        }
    }
}
