/*
 * Updates media-store paths from the source to the destination and then finishes through
 * `callback`. A failed update is only printed and does not stop the rest. When neither path is a
 * directory, `callback` runs at once. Otherwise three child coroutines, for image, video and audio
 * entries, run concurrently in the receiver scope. Completion is signalled only after all three
 * have been joined.
 */
package app.fileops

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File

@Suppress("UNCHECKED_CAST")
suspend fun CoroutineScope.copyMove(
    sourcePath: String,
    destinationPath: String,
    callback: Supplier,
    context: Context
) {
    try { FileUtils.updateMediaStorePath(context, destinationPath, sourcePath)} catch (e: Exception) {e.printStackTrace()}

    // The test uses the file system now, after the media-store update, so it passes if either side
    // is currently a directory.
    val isDirectory = File(sourcePath).isDirectory
            || File(destinationPath).isDirectory

    if (!isDirectory) {
        callback.invoke()
        return
    }

    // The single argument is the source path followed by `%`, the SQL LIKE wildcard for any
    // suffix, so entries below the folder can be matched.
    val selectionArgs = arrayOf("$sourcePath%")
    val onSdCard = FileUtils.isSdCardPath(sourcePath)
    // Each block is cast to a suspend lambda on the receiver scope, which is why `UNCHECKED_CAST`
    // is suppressed.
    val jobSuccess = launch(block = SaveImageCoroutine(context, onSdCard, sourcePath, destinationPath, selectionArgs, null) as suspend CoroutineScope.() -> Unit)
    val jobVideos = launch(block = SaveVideoCoroutine(context, onSdCard, sourcePath, destinationPath, selectionArgs, null) as suspend CoroutineScope.() -> Unit)
    val jobAudios = launch(block = SaveAudioCoroutine(context, onSdCard, sourcePath, destinationPath, selectionArgs, null) as suspend CoroutineScope.() -> Unit)
    // The joins order `callback` after every job, whatever order the jobs finish in.
    jobSuccess.join()
    jobVideos.join()
    jobAudios.join()
    callback.invoke()
}
