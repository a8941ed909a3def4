/*
 * Turns a content picker's ActivityResult into a list of Uris. It always passes that list to the
 * callback's onCancel, even when the list is empty.
 */
package app.gallery.picker

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun extractPickedUris(result: ActivityResult, callback: PickerLauncher) {

    val pickedUris : List<Uri> = buildList {
        try {
            val data = result.data
            // A non-OK result or a missing data intent leaves the list empty.
            if (result.resultCode != Activity.RESULT_OK || data == null) {
                return@buildList
            }
            when {
                // A single data Uri takes precedence over clipData. Otherwise each clip item's Uri
                // is added in order, so three clip items give a list of three.
                data.data != null -> {
                    data.data?.let { add(it) }
                }
                data.clipData != null -> {
                    val clipData = data.clipData!!
                    for (i in 0 until clipData.itemCount) {
                        val item = clipData.getItemAt(i)
                        val uri = item.uri
                        add(uri)
                    }
                }
            }
        } catch (e: Exception) {
            // the uris collected so far are still delivered below
            withContext(Dispatchers.Main) {
                callback.onPickFailed()
            }
        }

    }
    callback.onCancel(pickedUris)
}
