/*
 * Routes fragment results and permission results back to the hosting gallery activity; the
 * constructor's mode, not the request key, picks the action. Mode 1 forwards a new path to
 * onUpdateAll. Mode 2 cancels the current file transfer and empties its queue. Any other mode
 * moves processing to the background and starts CopyService.
 */
package app.gallery.ui2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentResultListener
import app.media2.PlatformHelper.Companion.runInBackground
import renmero.file_transfers.CopyService

class ResultHandler(
    val host: BaseGalleryActivity,
    val mode: Int
) : FragmentResultListener {

    /**
     * An empty map counts as granted. The first denied permission shows a toast, reports false and
     * stops, so onSelectionChanged is called exactly once either way.
     */
    fun onPermissionsResult(result: Any?) {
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

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val c = host
        when (mode) {
            1 -> {
                val newPath: String? = result.getString("new_path")
                if (newPath != null) {
                    c.onUpdateAll(newPath)
                }
            }
            2 -> {
                // Clearing the stored result keeps it from being delivered again to a later
                // listener.
                c.supportFragmentManager.clearFragmentResult("cancel_process")
                val fileTransfer = c.fileTransfer
                val transferTask = fileTransfer.transferTask
                // The pending job is cancelled, then the task and queued items are dropped.
                transferTask?.pendingJob?.cancel()
                fileTransfer.transferTask = null
                fileTransfer.pendingItems.clear()
            }
            else -> {
                runInBackground(c)
                c.supportFragmentManager.clearFragmentResult("process_on_background")
                val applicationContext: Context = c.applicationContext
                applicationContext.startService(Intent(applicationContext, CopyService::class.java))
            }
        }
    }
}
