/*
 * Handles the buttons of a CoverActivity, chosen by mode: 0 goes back, 1 opens the gallery picker
 * for images, and any other mode takes a camera photo. Both pick paths show the progress indicator
 * before starting.
 */
package app.gallery.ui2

import app.media2.PlatformHelper
import android.content.Context
import android.view.View

import renmero.items.Media

import com.easy.apps.garbebex.activity.CoverActivity


import androidx.core.content.ContextCompat

import java.io.File

class CoverClickListener(val activity: CoverActivity, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(mode) {
            0 -> {
                activity.onBackPressed()
            }
            1 -> {
                PlatformHelper.showProgress(activity, null, 6)
                activity.galleryPickLauncher.launchPicker(Media.Type.IMAGE, false)
            }
            else -> {
                PlatformHelper.showProgress(activity, null, 6)
                val camera = activity.cameraPickLauncher
                val context: Context = camera.activity
                // Target file for the captured photo in the cache directory
                val file = File(context.cacheDir, "camera/${System.currentTimeMillis()}.jpg")
                // The result of mkdirs is not checked, so a camera folder that already exists is
                // fine.
                file.parentFile?.mkdirs()
                camera.photoFile = file
                // A result of 0 means the permission is granted. Otherwise the CAMERA permission
                // is requested and no photo is taken in this call, although photoFile is already
                // set.
                if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
                    camera.takePhoto()
                } else {
                    camera.permissionLauncher.launch("android.permission.CAMERA", null)
                }
            }
        }
    }
}
