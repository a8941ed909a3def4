package app.fileops

import app.gallery.ui2.BaseGalleryActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Rescans the given file paths one after another (the files of a renamed folder, whose old
 * MediaStore rows were dropped), so MediaStore lists them at their new place. Launched by
 * ExportAllCoroutine; the continuation argument of the decompiled call is unused.
 */
class FolderScanner(
    private val paths: List<*>,
    private val activity: BaseGalleryActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (path in paths) {
            if (path !is String) continue
            suspendCancellableCoroutine<Unit> { cont ->
                MediaStoreHelper.scanFile(activity, path) { if (cont.isActive) cont.resume(Unit) }
            }
        }
    }
}
