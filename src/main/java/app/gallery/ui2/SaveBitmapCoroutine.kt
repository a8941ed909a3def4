/*
 * Writes the edited image to a fixed file, then on the main thread opens the editor home screen or
 * reports an error. The bitmap from outputUri is decoded with rotation applied and compressed to
 * JPEG at quality 95 into "0.jpg" in outputDirectory, replacing any earlier file. Success is
 * judged only by whether that file exists.
 */
package app.gallery.ui2

import android.graphics.Bitmap
import android.widget.Toast
import androidx.fragment.app.commit
import app.gallery.MediaUtils
import app.gallery.sendBroadcast
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.EditImageActivity
import com.easy.apps.garbebex.databinding.ActivityEditImageBinding
import com.google.android.material.progressindicator.CircularProgressIndicator
import editor.EditImgHomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import toast.ToastHelper
import java.io.File
import java.io.FileOutputStream

suspend fun saveBitmap(activity: EditImageActivity) {
    val file = File(activity.outputDirectory, "0.jpg")
    val filePath = file.absolutePath
    var saved = false
    try {
        val bitmap = MediaUtils.decodeUriRotated(activity.applicationContext, activity.outputUri)
        FileOutputStream(file).use {
            // saved is true only when a bitmap was decoded and compress reported success; a null
            // bitmap gives false.
            saved = bitmap?.compress(Bitmap.CompressFormat.JPEG, 95, it) == true
        }
    } catch (e: Exception){
        e.printStackTrace()
    }
    // FileOutputStream creates the file before any write, so a failed compress would leave an
    // empty or partial file. Deleting it makes the exists check below mean success, and it also
    // removes a stale file when decoding threw.
    if (!saved) file.delete()
    withContext(Dispatchers.Main) {

        if (File(filePath).exists().not()) {
            ToastHelper.makeText(
                activity,
                R.string.unexpected_error, Toast.LENGTH_SHORT
            ).show()
            activity.finish()
        } else {
            // allowStateLoss lets the replace go through even after the activity has saved its
            // state, instead of throwing.
            activity.supportFragmentManager.commit(allowStateLoss = true) {
                // pendingLazy must hold a Boolean; any other value makes this cast throw.
                val setToContact = activity.pendingLazy.value as Boolean
                replace(
                    R.id.fragmentContainer,
                    EditImgHomeFragment.getInstance(setToContact),
                    null
                )
            }

            val progressBar: CircularProgressIndicator
                    = (activity.viewBinding as ActivityEditImageBinding).progressBar
            progressBar.visibility = android.view.View.GONE

            sendBroadcast("edit_image_opened")
        }


    }

}
