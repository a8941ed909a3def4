package app.gallery.ui2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.result.ResultCallback
import app.transfer.runInBackground
import renmero.file_transfers.CopyService

/**
 * Behaviour depends on mode: 1 applies a new path, 2 cancels the transfer, and any other value
 * moves it to the background.
 */
class ResultHandler(
    val host: BaseGalleryActivity<*>,
    val mode: Int
) : ResultCallback, androidx.fragment.app.m1_2 {

    /**
     * One denied permission shows a toast and reports false. An empty map reports true.
     */
    override fun onPermissionsResult(result: Any?) {
        val stringBooleanMap = result as Map<String, Boolean>
        val c = host
        if (stringBooleanMap.isNotEmpty()) {
            for ((_, granted) in stringBooleanMap) {
                if (!granted) {
                    Toast.makeText(c, "Missing permissions", Toast.LENGTH_LONG).show()
                    c.onSelectionChanged(false)
                    return
                }
            }
        }
        c.onSelectionChanged(true)
    }

    override fun k(result: Bundle, requestKey: String) {
        val c = host
        when (mode) {
            1 -> {
                val newPath: String? = result.getString("new_path")
                // A result without "new_path" is ignored.
                if (newPath != null) {
                    c.onUpdateAll(newPath)
                }
            }
            2 -> {
                c.h().e("cancel_process")
                val fileTransfer = c.fileTransfer
                val mediaLoader = fileTransfer.mediaLoader
                // The pending job is cancelled, then the loader and queued items are dropped.
                mediaLoader?.pendingJob?.cancel()
                fileTransfer.mediaLoader = null
                fileTransfer.pendingItems.clear()
            }
            else -> {
                runInBackground(c)
                c.h().e("process_on_background")
                val applicationContext: Context = c.applicationContext
                // The service is started with the application context, which is not tied to this
                // activity.
                applicationContext.startService(Intent(applicationContext, CopyService::class.java))
            }
        }
    }
}
