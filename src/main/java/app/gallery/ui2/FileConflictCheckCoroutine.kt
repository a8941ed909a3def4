/*
 * Checks whether any media name already exists in the destination folder. It then switches to the
 * main thread to run ConflictStrategyCoroutine with that answer wrapped in a Ref.
 */
package app.gallery.ui2

import renmero.items.Folder
import renmero.items.Media
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileConflictCheckCoroutine(
    private val folder: Folder,
    private val mediaList: List<Media>,
    private val fragment: BaseGalleryActivity,
    private val overwrite: Boolean
) {
    suspend operator fun invoke() {
        // Trailing slashes are trimmed so the joined path has exactly one separator, e.g. "/a/b/"
        // and "x.jpg" give "/a/b/x.jpg".
        val destPath = folder.path.trimEnd('/')

        // An empty list yields false, so the no-conflict branch is taken.
        val conflictExists = mediaList.any {
            File("$destPath/${it.name}").exists()
        }

        withContext(Dispatchers.Main) {
            ConflictStrategyCoroutine(fragment, Ref.BooleanRef().apply { element = conflictExists }, folder, mediaList,overwrite)()
        }
    }

}
