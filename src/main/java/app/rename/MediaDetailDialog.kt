/*
 * Fills a read-only detail sheet for one media item passed in as JSON. Images get their date
 * taken, exif summary and location from the content stream, and other types get a duration from
 * the item or the file. Audio also gets an artist, while the modified date, path and resolution
 * text are set for every type. Only an OK button is added.
 */
package app.rename

import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import android.media.MediaMetadataRetriever
import android.text.format.DateFormat
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.gallery.BaseAlertDialogFragment
import app.gallery.ByteSizeFormatter
import app.gallery.toDurationString
import app.gallery.getExifDateTime
import app.gallery.toDisplayPath
import renmero.items.ExifPhotoData
import renmero.items.Media
import renmero.items.Resolution
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogMediaDetailBinding
import androidx.exifinterface.media.ExifInterface as LocationSource
import kotlinx.coroutines.launch
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Shows file name, size, dates, resolution, duration, exif, location and artist of a media item.
 */
class MediaDetailDialog : BaseAlertDialogFragment() {

    /**
     * Parsed on first access; a missing argument or unparsable JSON throws here.
     */
    val media: Media by lazy {
        Media.fromJson(requireArguments().getString("media")!!)!!
    }

    override fun configureDialog(builder: DialogBuilder) {
        val binding = DialogMediaDetailBinding.inflate(layoutInflater)
        val path = media.path
        binding.name.text = media.name
        binding.size.text = ByteSizeFormatter(media.size).toFormattedSize(2).format(true)

        if (media.type == Media.Type.IMAGE) {
            binding.durationTitle.visibility = View.GONE
            binding.duration.visibility = View.GONE
            binding.location.visibility = View.VISIBLE
            binding.locationTitle.visibility = View.VISIBLE
            binding.exifTitle.visibility = View.VISIBLE
            binding.exif.visibility = View.VISIBLE
            // A null stream skips this whole block, so the date taken stays hidden and the exif
            // and location views keep their layout text.
            requireContext().contentResolver.openInputStream(media.uriOfMediaContent)?.use { inputStream ->
                val exif = LocationSource(inputStream)
                getExifDateTime(exif)?.let { ts ->
                    binding.dateTaken.text = DateFormat.format("dd.MM.yyyy, kk:mm", ts)
                    binding.dateTaken.visibility = View.VISIBLE
                    binding.dateTakenTitle.visibility = View.VISIBLE
                }

                val exifPhotoData = ExifPhotoData(path, exif)
                binding.exif.text = exifPhotoData.availableExif()
                    ?: context!!.resources.getString(R.string.no_found)

                // A blank line holds the space until the asynchronous lookup below fills it; a
                // null location leaves it blank.
                binding.location.text = "\n"
                lifecycleScope.launch {
                    val dms = exif.location()
                    if (dms != null) {
                        binding.location.text = dms.toString()
                    }
                }
            }

        } else {
            // A stored duration above zero is used as is. Otherwise it is read from the file, and
            // any failure yields 0, including a missing duration key hitting the non-null
            // assertion.
            val duration = if (media.duration > 0) {
                media.duration
            } else {
                try {
                    val mmr = MediaMetadataRetriever()
                    try {
                        mmr.setDataSource(path)

                        mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
                    } finally {
                        // Released in finally so the retriever is freed even when reading fails.
                        mmr.release()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    0L
                }
            }
            binding.duration.text = duration.toDurationString()
        }

        binding.dateModify.text =
            DateFormat.format("dd.MM.yyyy, kk:mm", media.dateModify)

        binding.path.text = path.toDisplayPath()

        // Audio hides the resolution and shows the artist, falling back to the not-found string; a
        // failure here is only logged, leaving the artist text unset.
        if (media.type == Media.Type.AUDIO) {
            binding.resolutionTitle.visibility = View.GONE
            binding.resolution.visibility = View.GONE
            try {
                val mmr = MediaMetadataRetriever()
                val artist = try {
                    mmr.setDataSource(path)
                    mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST)
                } finally {
                    mmr.release()
                }
                binding.artist.text =
                    artist ?: context!!.resources.getString(R.string.no_found)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            binding.artistTitle.visibility = View.GONE
            binding.artist.visibility = View.GONE
        }

        val resolution = Resolution.fromPath(path)
        // An empty resolution shows a fixed English text instead of a size.
        if (resolution.isEmpty()) {
            binding.resolution.text = "Unknown size"
        } else {
            val df = DecimalFormat("###.#")
            df.roundingMode = RoundingMode.HALF_UP
            // Width times height over one million, with one decimal rounded half up: 4000x3000
            // gives 12, and 1920x1080 gives 2.0736, shown as 2.1.
            val megapixel =
                df.format((resolution.width * resolution.height) / 1e6.toFloat())

            binding.resolution.text = "$resolution \u00b7 ${megapixel}MP"
        }

        builder
            .setPositiveButton(R.string.ok, NoOpClickListener())
            .setView(binding.root)
    }
}
