/*
 * Builds or runs one object chosen by an integer kind code, using the target as that kind's input.
 * Each invoke casts the target to the type its kind expects, so a mismatched pair throws
 * ClassCastException. Kind 3 collects file names under a folder, either from MediaStore or from
 * the file system, depending on the API level. The other kinds start work, build fragments, an
 * adapter or players, or read an item from an intent. Any unlisted kind falls to the last branch
 * and is treated as a video activity.
 */
package app.task

import android.os.Build
import android.provider.MediaStore
import androidx.core.os.bundleOf
import renmero.items.Cluster
import renmero.items.Folder
import renmero.items.GroupItem
import com.easy.apps.garbebex.activity.PagerAdapter2
import androidx.core.database.getStringOrNull
import app.fenmeria.SharedStatementHelper
import com.easy.apps.garbebex.activity.ClusterActivity
import com.easy.apps.garbebex.activity.CoverActivity
import com.easy.apps.garbebex.activity.FolderActivity
import com.easy.apps.garbebex.activity.FolderSelectActivity
import com.easy.apps.garbebex.activity.action_view.ActionViewAudioActivity
import com.easy.apps.garbebex.activity.action_view.ActionViewVideoActivity
import app.gallery.listChildFiles
import app.gallery.ui.DuplicateClusterFragment
import app.gallery.ui.PageFragment
import app.transfer.MediaTransferTask
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import java.io.File
import java.util.concurrent.Callable

class TaskRunner(private val kind: Int, private val target: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Runnable.run returns Unit, so this kind yields Unit rather than a result.
        0 -> (target as Runnable).run()
        1 -> (target as Callable<*>).call()
        2 -> (target as SharedStatementHelper).createStatement()
        3 -> {
            val t = target as MediaTransferTask
            val path = t.folder.path
            val context = t.context
            val result = mutableSetOf<String>()
            // From API 29 names come from the MediaStore index, and below it from listing the
            // directory directly.
            if (Build.VERSION.SDK_INT >= 29) {
                // For path "/sdcard/Pics" the pattern is "/sdcard/Pics/%"; since % also matches
                // slashes, files in nested subfolders match too.
                val other = "$path/%"
                var cursor = context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    arrayOf("_display_name"),
                    "_data like ?",
                    arrayOf(other),
                    null
                )
                // A null cursor skips the table, and use closes the cursor even if reading throws;
                // rows with a null name are dropped.
                cursor?.use {
                    while (it.moveToNext()) {
                        it.getStringOrNull(it.getColumnIndexOrThrow("_display_name"))?.let(result::add)
                    }
                }
                // Images, audio and video are separate tables, so each is queried in turn; the set
                // merges names found in more than one.
                cursor = context.contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    arrayOf("_display_name"),
                    "_data like ?",
                    arrayOf(other),
                    null
                )
                cursor?.use {
                    while (it.moveToNext()) {
                        it.getStringOrNull(it.getColumnIndexOrThrow("_display_name"))?.let(result::add)
                    }
                }
                cursor = context.contentResolver.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    arrayOf("_display_name"),
                    "_data like ?",
                    arrayOf(other),
                    null
                )
                cursor?.use {
                    while (it.moveToNext()) {
                        it.getStringOrNull(it.getColumnIndexOrThrow("_display_name"))?.let(result::add)
                    }
                }
            } else {
                val file = File(path)
                // A missing path or plain file leaves the set empty.
                if (file.isDirectory) {
                    result.addAll(file.listChildFiles().map { it.name })
                }
            }
            result
        }
        7 -> {
            // The cluster is passed to the fragment as its toString text.
            val cluster = (target as ClusterActivity).cluster
            DuplicateClusterFragment().apply {
                arguments = bundleOf("cluster" to cluster.toString())
            }
        }
        8 -> {
            // A missing extra throws here, outside the try below.
            val stringExtra = (target as CoverActivity).intent.getStringExtra("group_item")!!
            // The extra holds either a serialized cluster or a folder
            val item: GroupItem = try {
                // A parse that throws or returns null makes the code retry it as a folder; if that
                // also fails, the exception propagates.
                Cluster.from(stringExtra)!!
            } catch (e: Exception) {
                Folder.fromJson(stringExtra)!!
            }
            item
        }
        9 -> {
            val activity = target as FolderActivity
            val path = activity.folder.path
            val startMediaPath = activity.intent.getStringExtra("start_media_path")
            // startMediaPath can be null and is stored in the bundle as null.
            PageFragment().apply { arguments = bundleOf("folderPath" to path, "startMediaPath" to startMediaPath) }
        }
        10 -> {
            val activity = target as FolderSelectActivity
            PagerAdapter2(activity.supportFragmentManager, activity.lifecycle)
        }
        11 -> {
            // The audio viewer's player queues codec buffers asynchronously.
            val activity = target as ActionViewAudioActivity
            val renderers = DefaultRenderersFactory(activity).forceEnableMediaCodecAsynchronousQueueing()
            // This player differs from the video branch only in its forced asynchronous renderer
            // setup.
            ExoPlayer.Builder(activity, renderers).build()
        }
        else -> ExoPlayer.Builder(target as ActionViewVideoActivity).build()
    }
}
