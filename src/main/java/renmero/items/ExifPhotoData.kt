/*
 * Gathers camera settings for one image from two readers. The passed ExifInterface supplies make,
 * model, f-number and exposure time. The metadata-extractor read, done once on the file at
 * construction, supplies ISO, focal lengths, digital zoom and flash descriptions. Each private
 * getter catches its own exceptions, prints them and returns null, so a missing tag simply drops
 * that item. availableExif and singleLineExif assemble the items that are present into multi-line
 * or dot-separated text and return null when nothing was found.
 */
package renmero.items

import androidx.exifinterface.media.ExifInterface
import com.drew.imaging.ImageMetadataReader
import com.drew.metadata.exif.ExifSubIFDDescriptor
import com.drew.metadata.exif.ExifSubIFDDirectory
import com.easy.apps.garbebex.R
import app.util3.AndroidUtils
import java.io.File
import java.util.Locale

/** Exif data from image file */
class ExifPhotoData(path: String, private val exifInterface: ExifInterface) {

    /**
     * Reads the file's metadata in the constructor, so an unreadable file makes construction
     * itself throw.
     */
    private val readMetadata = ImageMetadataReader.readMetadata(File(path))

    private fun cameraDevice(): String? {
        val make = exifInterface.getAttribute(ExifInterface.TAG_MAKE).orEmpty()
        val model = exifInterface.getAttribute(ExifInterface.TAG_MODEL)
        // Joins make and model with a space, e.g. make M and model X give "M X". When both are
        // absent, the blank result becomes null.
        return (make + (model?.let { " $it" } ?: ""))
            .takeIf { !it.isBlank() }
    }

    /**
     * A missing ExifSubIFD directory comes back as null, so the chained getString throws and the
     * catch returns null.
     */
    private fun iso(): String? {
        return try {
            // 0x8827: ISO speed tag
            readMetadata.getFirstDirectoryOfType(ExifSubIFDDirectory::class.java)
                .getString(34855)
        } catch (t: Exception) {
            t.printStackTrace()
            null
        }
    }

    private fun focalLength(): String? {
        return try {
            readMetadata.getFirstDirectoryOfType(ExifSubIFDDirectory::class.java).let {
                ExifSubIFDDescriptor(it).focalLengthDescription
            }
        } catch (t: Exception) {
            t.printStackTrace()
            null
        }
    }

    private fun equivFocalLength(): String? {
        return try {
            readMetadata.getFirstDirectoryOfType(ExifSubIFDDirectory::class.java).let {
                ExifSubIFDDescriptor(it).get35mmFilmEquivFocalLengthDescription()
            }
        } catch (t: Exception) {
            t.printStackTrace()
            null
        }
    }

    private fun digitalZoom(): String? {
        return try {
            readMetadata.getFirstDirectoryOfType(ExifSubIFDDirectory::class.java).let {
                ExifSubIFDDescriptor(it).digitalZoomRatioDescription
            }
        } catch (t: Exception) {
            t.printStackTrace()
            null
        }
    }

    private fun fNumber(): String? {
        return try {
            exifInterface.getAttribute(ExifInterface.TAG_F_NUMBER)
        } catch (t: Exception) {
            t.printStackTrace()
            null
        }
    }

    private fun exposureTime(addRaw: Boolean = true): String? {
        return try {
            val attribute = exifInterface.getAttribute(ExifInterface.TAG_EXPOSURE_TIME)!!
            val value = formatExposureTime(attribute.toDouble())
            val units = AndroidUtils.getAppContext().resources
                .getString(R.string.seconds_short)
                .lowercase()
            if (addRaw) "$value $units ($attribute)" else "$value $units"
        } catch (t: Exception) {
            t.printStackTrace()
            null
        }
    }

    /**
     * Values under one second become a reciprocal rounded to the nearest integer, e.g. 0.004 gives
     * 1/250. Longer values show whole seconds plus any fraction as 1/n, e.g. 2.5 gives 2'' 1/2.
     */
    private fun formatExposureTime(src: Double): String {
        var result = if (src < 1)
            String.format(Locale.getDefault(), "%d/%d", 1, (1 / src + 0.5f).toInt())
        else
            String.format(Locale.getDefault(), "%d''", src.toInt()).let {
                val round = src - src.toInt()
                // Fractions at or below 0.0001 count as zero, so a value like 2.0 prints only as
                // 2''.
                if (round > 0.0001) it + String.format(
                    Locale.getDefault(), " %d/%d", 1, (1 / round + 0.5f).toInt()
                )
                else it
            }
        return result
    }

    private fun flash():String? {
        return try {
            readMetadata.getFirstDirectoryOfType(ExifSubIFDDirectory::class.java).let {
                ExifSubIFDDescriptor(it).flashDescription
            }
        } catch (t: Exception) {
            t.printStackTrace()
            null
        }
    }

    fun availableExif(): String? {
        return buildString {
            cameraDevice()?.let {
                append(it)
            }
            fNumber()?.let {
                append("\nf/")
                append(it)
            }
            exposureTime()?.let {
                append("\nET: ")
                append(it)
            }
            focalLength()?.let {
                append("\nFL: ")
                append(it)
            }
            equivFocalLength()?.let {
                append("\nEFL: ")
                append(it)
            }
            iso()?.let {
                append("\nISO: ")
                append(it)
            }
            digitalZoom()?.let {
                append("\n")
                // The Zoom label is added only when the description starts with a digit; any other
                // description appears unchanged.
                if (it.firstOrNull()?.isDigit() == true) {
                    append("Zoom: ")
                }
                append(it)
            }
            flash()?.let {
                append("\n")
                append(it)
            }


        }.takeIf { !it.isBlank() }
    }

    /**
     * Leaves out zoom, flash and the raw exposure value, and joins the remaining items with
     * middle-dot separators.
     */
    fun singleLineExif(): String? {
        return buildString {
            cameraDevice()?.let {
                append(it)
            }
            fNumber()?.let {
                append(" · f/")
                append(it)
            }
            exposureTime(false)?.let {
                append(" · ET ")
                append(it)
            }
            focalLength()?.let {
                append(" · FL ")
                append(it)
            }
            equivFocalLength()?.let {
                append(" · EFL ")
                append(it)
            }
            iso()?.let {
                append(" · ISO ")
                append(it)
            }
        }.takeIf { !it.isBlank() }
    }
}
