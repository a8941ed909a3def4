/*
 * Acts as a one-argument callback for the image editor, with kind picking the step. Kinds 0, 1 and
 * 2 chain into one flow. Kind 0 turns the cached edited image into a contact photo and starts
 * ContactPhotoTask with a kind 1 callback. Kind 1 shows an interstitial on success and hands kind
 * 2 the final step, and kind 2 reports success and closes the editor. Any other kind reacts to a
 * permission result by opening a save dialog for the output file, or by showing a no-permission
 * toast.
 */
package app.gallery.ui2

import android.graphics.Bitmap
import android.os.Environment
import androidx.lifecycle.lifecycleScope
import app.fileops.MediaPathResolver
import app.fileops.PathUtils
import app.gallery.decodeSampledBitmap
import app.rename.SaveMediaDialog
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.EditImageActivity
import contacts.ContactInfo
import kotlinx.coroutines.launch
import contacts.ContactPhotoTask
import toast.ToastHelper
import java.io.ByteArrayOutputStream
import java.io.File

class ImageEditCallback(
    private val activity: EditImageActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // p1 must be a Long contact id here. The cast sits outside runCatching, so any
                // other value throws instead of showing the error toast.
                val contactId = p1 as Long
                runCatching {
                    val baos = ByteArrayOutputStream()
                    val file = File(activity.cacheDir, "contact_image.jpg")
                    val image = file.decodeSampledBitmap()
                    // If the cached file can't be decoded, image is null, nothing is written and
                    // imgByte is an empty array.
                    image?.compress(Bitmap.CompressFormat.JPEG, 75, baos)
                    val imgByte = baos.toByteArray()
                    val contactInfo = ContactInfo(
                        this.activity,
                        imgByte,
                        contactId
                    )
                    // The context is cast to BaseGalleryActivity to reach its lifecycleScope. A
                    // failed cast or launch is caught by runCatching and ends in the error toast
                    // below.
                    val done = ImageEditCallback(this.activity, 1)
                    (contactInfo.context as BaseGalleryActivity).lifecycleScope.launch(
                        block = ContactPhotoTask(contactInfo, done)
                    )
                }.onFailure {
                    val text = activity.resources.getString(R.string.error, "Unable to set contact photo")
                    ToastHelper.fromText(activity, text, 0).show()
                }
            }

            1 -> {
                if (p1 as Boolean) {
                    activity.interstitialLoader.showAd(activity, ImageEditCallback(this.activity, 2))
                }
            }

            2 -> {
                // The Boolean is cast but its value is not read, so the success toast and finish
                // happen whatever the ad step passes in.
                p1 as Boolean
                ToastHelper.fromResource(activity, R.string.photo_set_successfully, 0).show()
                activity.finish()
            }

            else -> {
                if (p1 as Boolean) {
                    // Starts from the public Pictures folder and switches to the output file's
                    // parent folder when its path can be resolved.
                    var folder: String? = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                    ).absolutePath
                    val path = MediaPathResolver.resolvePath(activity, activity.outputUri)
                    if (path != null) {
                        folder = PathUtils.getParentPath(path)
                    }

                    // Display name of the output file, null when it cannot be queried
                    val uri = activity.outputUri
                    var fileName: String? = null
                    // A failed query is logged and leaves fileName null, so the name falls back to
                    // the uri's last path segment, or empty text if there is none.
                    try {
                        activity.contentResolver.query(uri, arrayOf("_display_name"), null, null, null)
                            ?.use { cursor ->
                                if (cursor.moveToFirst()) {
                                    fileName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"))
                                }
                            }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    var rawName = fileName ?: uri.lastPathSegment.orEmpty()
                    val extension = PathUtils.getExtension(rawName)
                    // Keeps everything before the last dot: IMG_01.edit.jpg becomes IMG_01.edit,
                    // and a name with no dot stays whole.
                    rawName = rawName.substringBeforeLast('.')

                    val dialog = SaveMediaDialog()
                    dialog.apply {
                        name = rawName
                        this.extension = extension
                        targetFolder = folder!!
                    }

                    dialog.show(activity.supportFragmentManager, "media_save")
                } else {
                    ToastHelper.fromResource(activity, R.string.no_permission, 0).show()
                }
            }
        }
    }
}
