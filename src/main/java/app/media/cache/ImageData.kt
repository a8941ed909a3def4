package app.media.cache

import android.app.Activity
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.state3.LoadState
import app.state3.Progress
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Holder with three uses, picked by the constructor:
 * - (activity): launcher of MediaStore write/delete/trash confirmations (IntentSenderRequest);
 *   [launch] runs one and hands the granted flag to its callback;
 * - (activity, callback): contact picker; the picked contact id (Long) goes to callback;
 * - (context, items, eventChannel): progress of a copy/move batch, emitted as [Progress].
 * The launchers are registered at construction, so the first two must be built while the
 * activity is being created.
 */
class ImageData(
    @JvmField val context: Context,
    @JvmField val items: MutableList<Any>,
    @JvmField val eventChannel: MutableSharedFlow<Any>?,
) {
    /** Launcher of the first two uses; null for the progress holder. */
    var launcher: ActivityResultLauncher<*>? = null
        private set

    /** Callback of the running request (first use) or of every picked contact (second use). */
    @JvmField
    var callback: ((Any?) -> Unit)? = null

    val appContext: Context
        get() = context.applicationContext

    constructor(activity: ComponentActivity) : this(activity, ArrayList(), null) {
        launcher = activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            val cb = callback
            callback = null
            cb?.invoke(result.resultCode == Activity.RESULT_OK)
        }
    }

    constructor(activity: ComponentActivity, onResult: (Any?) -> Unit) : this(activity, ArrayList(), null) {
        callback = onResult
        launcher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.data
            if (result.resultCode == Activity.RESULT_OK && uri != null) {
                callback?.invoke(ContentUris.parseId(uri))
            }
        }
    }

    /** Runs a system confirmation; [onResult] gets true when the user allowed it. */
    @Suppress("UNCHECKED_CAST")
    fun launch(request: IntentSenderRequest, onResult: ((Any?) -> Unit)?) {
        callback = onResult
        (launcher as ActivityResultLauncher<IntentSenderRequest>).launch(request)
    }

    /** Opens the contact picker (second use). */
    @Suppress("UNCHECKED_CAST")
    fun pickContact() {
        (launcher as ActivityResultLauncher<Intent>).launch(Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI))
    }

    /** Emits the progress of item [index] (percent of the whole batch). */
    fun onProgress(index: Int, percent: Int) {
        eventChannel?.tryEmit(Progress(index, items.size, percent, LoadState.PROGRESS))
    }
}
