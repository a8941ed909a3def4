/*
 * Picks one of three callbacks by index and casts both the argument and context to what that
 * branch expects. Index 0 decides whether a directory walk may enter a folder, and index 1 decides
 * whether a folder is kept as a hidden-media folder. Any other index binds playback on an
 * AudioDialogFragment. A wrong argument or context type for the chosen index throws
 * ClassCastException.
 */
package app.clusters

import android.os.Environment
import app.gallery2.AudioDialogFragment
import app.playback.PlaybackBinder
import java.io.File

class FolderFilter2(val index: Int, val context: Any) : (Any?) -> Any {
    override fun invoke(_f: Any?): Any {
        return when (index) {
            0 -> {
                _f as File
                // The match ignores case and checks the name's end, so the bin folder is skipped
                // whether or not its name starts with a dot.
                val striped = _f.path.endsWith("GarbeBex_RecyclerBin", ignoreCase = true)
                if (!striped) {
                    context as FolderStore
                    // Refusing these folders in onEnter keeps the walk out of their whole subtree.
                    val androidData = File("${Environment.getExternalStorageDirectory().absolutePath}/data")
                    if (_f == androidData)
                        return false

                    val android = File("${Environment.getExternalStorageDirectory().absolutePath}/Android")
                    if (_f == android)
                        return false
                    true
                }
                else false
            }

            1 -> {
                _f as File
                // Each earlier rule returns false before the .nomedia check, so a .config folder
                // or a path in the set is dropped even when it holds .nomedia. The set is matched
                // by absolute path string.
                when {
                    !_f.isDirectory -> false
                    _f.name.startsWith(".config", ignoreCase = true) -> false
                    (context as Set<*>).contains(_f.absolutePath) -> false
                    // A folder holding a .nomedia file is hidden from MediaStore.
                    else -> File(_f, ".nomedia").exists()
                }
            }

            else -> {
                // The argument is only cast here; the branch acts on the fragment.
                _f as PlaybackBinder
                (context as AudioDialogFragment).bindPlayback()
                Unit
            }
        }
    }
}
