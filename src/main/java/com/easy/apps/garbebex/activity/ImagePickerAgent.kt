package com.easy.apps.garbebex.activity

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import java.io.File

/**
 * Camera capture for a cover: takePhoto() lets the camera write into photoFile (shared through
 * the app's FileProvider); the callback gets the file's path, or null when nothing was taken.
 * Without the camera permission, permissionLauncher asks for it and takes the photo once granted.
 */
class ImagePickerAgent(val activity: ComponentActivity, private val onResult: (String?) -> Unit) {
    var photoFile: File? = null

    private val captureLauncher = activity.registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        val file = photoFile
        onResult(if (saved == true && file != null && file.exists()) file.absolutePath else null)
    }

    val permissionLauncher = activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) takePhoto() else onResult(null)
    }

    fun takePhoto() {
        val file = photoFile ?: return onResult(null)
        val uri = FileProvider.getUriForFile(activity, "com.example.viewer.provider", file)
        captureLauncher.launch(uri)
    }
}
