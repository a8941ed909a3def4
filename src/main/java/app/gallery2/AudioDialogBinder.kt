/*
 * Fills the audio dialog's views from one Media item in one of two modes, picked by which public
 * constructor is called. Mode 0 only sets the favourite button icon. Mode 1 fills name, duration,
 * position and artist, loads the cover, then also applies a mode-0 binder for the same media.
 */
package app.gallery2

import android.media.MediaMetadataRetriever
import androidx.lifecycle.lifecycleScope
import app.rename.CallbackDispatcher
import gallery.thumbnail.loadMediaThumbnail
import androidx.viewbinding.ViewBinding
import app.gallery.formatDuration
import renmero.items.Media
import renmero.repo.pref_media_cache.PrefFavoriteMediaCache
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogAudioBinding
import kotlinx.coroutines.launch

class AudioDialogBinder private constructor(
    val mode: Int,
    val media: Media,
    val owner: AudioDialogFragment
) : (ViewBinding) -> Unit {

    // Constructor for mode 1
    constructor(media: Media, owner: AudioDialogFragment) : this(1, media, owner)

    // Constructor for mode 0
    constructor(owner: AudioDialogFragment, media: Media) : this(0, media, owner)

    override fun invoke(viewBinding: ViewBinding) {
        val binding = viewBinding as DialogAudioBinding
        when (mode) {
            0 -> binding.fav.setImageResource(
                when {
                    owner.isTrash -> R.drawable.ic_restore
                    // Trash takes priority over favourite state, and a null favourite cache counts
                    // as not favourite.
                    PrefFavoriteMediaCache.instance?.isFav(media) == true -> R.drawable.ic_fav_filled
                    else -> R.drawable.ic_fav_outline
                }
            )
            else -> {
                if (media.duration <= 0L) {
                    // The formatted duration below is still shown at once, and the launched job
                    // runs in the owner's lifecycle scope.
                    owner.lifecycleScope.launch { DurationLabelUpdater(binding, media).update(this) }
                }
                binding.name.text = media.name
                binding.duration.text = formatDuration(media.duration)
                // Position is 1-based: index 2 of 5 items shows "3 / 5", and with no controller it
                // reads "0 / 0".
                binding.mediaIndexCount.text = "${(owner.playbackController?.currentIndex ?: -1) + 1} / ${owner.playbackController?.itemCount ?: 0}"
                owner.useVB(AudioDialogBinder(owner, media))
                owner.viewBinding?.let {
                    val audioBinding = it as DialogAudioBinding
                    audioBinding.cover.loadMediaThumbnail(media, CallbackDispatcher(audioBinding, owner, media, 1))
                }

                val retriever = MediaMetadataRetriever()
                // A missing artist tag shows the no-found text, a failing data source is only
                // logged, and release runs either way.
                try {
                    retriever.apply { setDataSource(media.path) }
                        .extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST)
                        .let { binding.info.text = it ?: owner.getString(R.string.no_found) }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    retriever.release()
                }
            }
        }
    }
}
