/*
 * Runs one of four storage tasks chosen by kind, and each kind reads the four constructor
 * arguments as its own types. Kind 1 records a name in a capped set store. Kinds 2 and 3 rename a
 * file once an access request has answered with p, and any higher kind hides a folder with a
 * .nomedia file. Kinds 2 and up answer through a callback taken from the arguments, and kind 1
 * returns null while every other kind returns Unit.
 */
package app.playback

// Out of the build (build-excluded.txt): only the kinds moved out of the original ServiceAction,
// kinds 1-4, which nothing constructs. Kind 1 is a copy of Firebase HeartBeatInfoStorage.storeHeartBeat (DataStore);
// kinds 2-4 (SAF rename, resolver rename, .nomedia via SAF) use helpers that do not exist.
// The built ServiceAction.kt keeps kind 0 only.

import android.content.ContentValues
import android.net.Uri

import androidx.lifecycle.r1_2

import app.callback.r_2

import app.fileops.BooleanCallbackRunnable
import app.fileops.DeviceUtils
import app.fileops.ErrorToastRunnable
import app.fileops.ErrorToastRunnable2
import app.fileops.FileUtils
import app.fileops.NullableCallbackRunnable
import app.fileops.PathUtils
import app.fileops.RenameOperation
import app.gallery.ui2.BaseGalleryActivity
import app.prefs.getOrDefault
import app.util.StringSetStore
import renmero.simplemobiles.HideFileException

import app.util3.t1_2

import java.io.File
import java.util.HashSet

/**
 * The arguments are untyped and cast only inside invoke, so a wrong type for the kind surfaces
 * there as a ClassCastException.
 */
class ServiceAction(
	private val firstArg: Any,
	val secondArg: Any?,
	private val thirdArg: Any?,
	private val fourthArg: Any?,
	private val kind: Int
) : (Any?) -> Any? {
	/**
	 * p is the store handler for kind 1 and the Boolean access result for every other kind.
	 */
	override fun invoke(p: Any?): Any? {
        val playBinder: PlaybackBinder
        val callback: (Any?) -> Unit
        when (kind) {
            // records a name in the string sets, evicting the smallest entry when the count is full
            1 -> {
                val firstArg: StringSetStore = this.firstArg as StringSetStore
                val name = secondArg as String
                val data = thirdArg as String
                val store = fourthArg as o1.e_2<Set<String>>
                val handler = p as o1.b_2
                // When name equals the last recorded name, the count is left alone, and only a
                // changed data value leads to a write: the name is removed and then added back to
                // the store set under a lock.
                if (handler.getOrDefault(
                        StringSetStore.LAST_NAME_KEY, ""
                    ) == name
                ) {
                    firstArg.findKey(handler, name)?.also { old ->
                        if (old.a != data) {
                            synchronized(firstArg) {
                                firstArg.removeName(handler, name)
                                val names =
                                    HashSet(handler.getOrDefault(store, hashSetOf<String>())).apply {
                                        add(name)
                                    }
                                handler.e(store, names)
                            }
                        }
                    }
                } else {
                    // A new name adds one to the count, and when that would reach 30 the smallest
                    // string across every Set-valued entry is evicted first. Example: count 29
                    // with sets {"b","d"} and {"c"} drops "b" and sets the count to 28, and the
                    // write at the end makes it 29 again.
                    var count = handler.getOrDefault(StringSetStore.COUNT_KEY, 0L)
                    if (count + 1 == 30L) {
                        synchronized(firstArg) {
                            // The count is read again inside the lock, so the eviction works from
                            // the stored value at that moment rather than the one read before
                            // locking.
                            val latest = handler.getOrDefault(StringSetStore.COUNT_KEY, 0L)
                            var keyS = ""
                            var oldSet: Set<String> = hashSetOf()
                            var oldItem: String? = null
                            handler.a().entries.forEach {
                                val item = it.value
                                if (item is Set<*>) {
                                    @Suppress("UNCHECKED_CAST") val s = item as Set<String>
                                    s.forEach { ite ->
                                        if (oldItem == null || oldItem!! > ite) {
                                            oldItem = ite
                                            keyS = (it.key as o1.e_2<*>).a
                                            oldSet = s
                                        }
                                    }
                                }
                            }

                            // The chosen set is copied, the string is removed from the copy, and
                            // the copy is written back under the key rebuilt from keyS through
                            // ce.b_2.H.
                            HashSet(oldSet).apply {
                                remove(oldItem)
                            }.also { handler.e(ce.b_2.H(keyS), it) }
                            count = latest - 1
                            handler.d(StringSetStore.COUNT_KEY, count)
                        }
                    }
                    HashSet(handler.getOrDefault(store, hashSetOf<String>())).apply { add(name) }.also {
                        handler.e(store, it)
                    }
                    handler.d(StringSetStore.COUNT_KEY, count + 1)
                    // Storing name as the last one sends an immediate repeat of it down the first
                    // branch, which does not count it again.
                    handler.d(StringSetStore.LAST_NAME_KEY, name)
                }
                return null
            }
            // rename through the storage access framework once access was granted
            2 -> {
                val result = p as Boolean
                val firstArg: BaseGalleryActivity = this.firstArg as BaseGalleryActivity
                val path = secondArg as String
                val callback = thirdArg as (Boolean) -> Unit
                val newName = fourthArg as String
                // Refusal and failure both answer through NullableCallbackRunnable on the UI
                // thread, with 0 for refusal and 1 for an exception while starting the rename.
                if (!result) {
                    firstArg.runOnUiThread(NullableCallbackRunnable(callback, 0))
                } else {
                    // findDocumentFile is tried first and getDocumentFile second, and the result
                    // is rejected when it is null or when its x() differs from
                    // File(path).isDirectory.
                    val sourceFile = FileUtils.findDocumentFile(firstArg, path) ?: FileUtils.getDocumentFile(firstArg, path)
                    if (sourceFile == null || File(path).isDirectory != sourceFile.x()) {
                        firstArg.runOnUiThread(ErrorToastRunnable2(firstArg, callback, 1))
                    } else {
                        try {
                            // RenameOperation receives the callback and the path and runs through
                            // DeviceUtils.execute; only an exception thrown while starting it is
                            // caught here.
                            DeviceUtils.execute(
                                RenameOperation(
                                    firstArg, sourceFile, newName, callback, path
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            firstArg.runOnUiThread(NullableCallbackRunnable(callback, 1))
                        }
                    }
                }
            }
            // rename through the content resolver once access was granted
            3 -> {
                val result = p as Boolean
                val firstArg: BaseGalleryActivity = this.firstArg as BaseGalleryActivity
                val data = secondArg as ArrayList<Any>
                val callback = thirdArg as (Boolean) -> Unit
                val newName = fourthArg as String
                if (result) {
                    // Only PathUtils.getFilename(newName) is written, as the _display_name column
                    // of the row at the Uri built by r_2.h0(data).
                    ContentValues().apply { put("_display_name", PathUtils.getFilename(newName)) }
                        .also { values ->
                            try {
                                firstArg.contentResolver.update(
                                    r_2.h0(data) as Uri, values, null, null
                                )
                                // Unlike kind 2, this callback runs on the calling thread, with
                                // true after the update and false for refusal or any exception
                                // from it.
                                callback(true)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                callback(false)
                            }
                        }
                } else {
                    callback(false)
                }
            }
            // hide a folder by creating a .nomedia file in it
            else -> {
                val result = p as Boolean
                val callback = firstArg as r1_2
                val activity = secondArg as BaseGalleryActivity
                val path = thirdArg as String
                val file = fourthArg as File
                if (!result) {
                    // A refusal is reported as a HideFileException through t1_2.m().a before the
                    // callback receives false.
                    t1_2.m().a(HideFileException("handle saf error. Activity:872"))
                    callback.invoke(false)
                } else {
                    // The document is used only when it is non-null and both its m() and x()
                    // return true; otherwise ErrorToastRunnable with 0 answers on the UI thread.
                    FileUtils.getDocumentFile(activity, path).takeIf {
                        it != null && it.m() && it.x()
                    }?.apply {
                        // h is called with ".nomedia" as its second argument, then a_2.b receives
                        // the absolute path of file, and only after that is
                        // BooleanCallbackRunnable with 1 posted to the UI thread.
                        h("", ".nomedia")
                        androidx.appcompat.app.a_2.b(
                            activity, file.absolutePath
                        )
                        activity.runOnUiThread(BooleanCallbackRunnable(callback, 1))
                    } ?: activity.runOnUiThread(ErrorToastRunnable(activity, callback, 0))
                }
            }
        }
        // Kind 1 has already returned null, and every other kind ends here with Unit.
        return Unit
    }
}
