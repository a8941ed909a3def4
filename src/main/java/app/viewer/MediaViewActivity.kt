/*
 * Base for viewer activities that open one media file from the launching intent's URI. onCreate
 * checks the URI and storage permission, then runs loadUri on the IO dispatcher, which either
 * resolves a file path for openMediaByPath or hands a content cursor to the subclass.
 * openMediaByPath classifies the file, gathers same-type media from its folder, picks the matching
 * entry and passes both to openMedia, which sorts the list and delivers it to onMediaListReady on
 * the main thread. prefTypes, sortingHelper and mediaContent must be assigned before loading
 * starts, or the lateinit access throws.
 */
package app.viewer

import android.app.Activity
import android.database.Cursor
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.widget.Toast
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import app.fileops.PathUtils
import app.gallery.mediaFromFile
import app.gallery.MediaSorter
import app.gallery.listChildFiles
import app.gallery.ui2.BaseGalleryActivity
import app.util3.AndroidUtils
import renmero.items.Media
import renmero.prefs.PrefTypes
import androidx.viewbinding.ViewBinding
import com.easy.apps.garbebex.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.MediaQuerySource
import java.io.File

abstract class MediaViewActivity<B : ViewBinding>(
    appClass: Class<B>
) : BaseGalleryActivity(appClass) {

    @Suppress("UNCHECKED_CAST")
    override val viewBinding: B
        get() = super.viewBinding as B

    lateinit var prefTypes: PrefTypes
    lateinit var sortingHelper: MediaSorter
    lateinit var mediaContent: MediaQuerySource

    internal suspend fun openMediaByPath(filePath: String) {
        // Classification uses the path alone; a path that is neither image, video nor audio closes
        // the viewer on the main thread and returns.
        val typePath: Media.Type? = when {
            PathUtils.isImage(filePath) -> Media.Type.IMAGE
            PathUtils.isVideo(filePath) -> Media.Type.VIDEO
            PathUtils.isAudio(filePath) -> Media.Type.AUDIO
            else -> {
                withContext(Dispatchers.Main) {
                    finish()
                }
                return
            }
        }
        val folder = PathUtils.getParentDir(filePath)
        // Only media of the opened file's type in its parent folder are queried, e.g. IMAGE files
        // in /sdcard/DCIM for /sdcard/DCIM/a.jpg.
        var mediaList: List<Media> = mediaContent.collectMediaInFolder(hashSetOf(typePath), folder)
        if (mediaList.isEmpty()) {
            // Nothing found by the media query: scan the folder on disk instead
            val parent = File(folder)
            mediaList = when {
                !parent.isDirectory -> emptyList()
                else -> parent.listChildFiles()
                    .mapNotNull { child ->
                        mediaFromFile(child.absolutePath)?.takeIf { typePath == null || typePath == it.type }
                    }
            }
        }
        // The match ignores case, so /sdcard/DCIM/A.JPG in the list matches a request for
        // /sdcard/DCIM/a.jpg; with no match, the item is built straight from the path and is not
        // added to the list.
        var firstMedia = mediaList.firstOrNull { it.path.lowercase() == filePath.lowercase() }
        if (firstMedia == null) {
            firstMedia = mediaFromFile(filePath)
        }
        // If it is still null, the report is recorded and the `!!` below throws inside the try.
        // The exception is printed and the viewer closes, so openMedia never runs.
        if (firstMedia == null) {
            AndroidUtils.crashlytics.recordException(
                NullPointerException(
                    "\nOpen media with path: \"$filePath\" is not find in this media\n" +
                            "uri: ${intent.data}\n" +
                            "list: ${mediaList.joinToString(separator = "\n") { it.toString() }}"
                )
            )
        }
        try {
            openMedia(mediaList, firstMedia!!)
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                finish()
            }
        }
    }

    /**
     * prefTypes is cleared and switched to the selected item's type before sorting. Audio hands
     * the subclass an empty list next to the selected track; other types get the list sorted for
     * the item's folder. The activity finishes once onMediaListReady returns.
     */
    suspend fun openMedia(list: List<Media>, first: Media) {
        prefTypes.clear()
        prefTypes.switchGalleryType1(first.type)

        val sorted = if (first.type == Media.Type.AUDIO) {
            emptyList()
        } else {
            sortingHelper.sortMedia(first.folderPath, list)
        }

        withContext(Dispatchers.Main) {
            onMediaListReady(sorted, first)
        }
        finish()
    }

    /**
     * When everyItemNotChecked is true, the intent URI is loaded again off the main thread; any
     * other state closes the viewer.
     */
    final override fun onSelectionChanged(everyItemNotChecked: Boolean) {
        if (everyItemNotChecked) {
            intent.data?.let { uri ->
                lifecycleScope.launch(Dispatchers.IO) {
                    loadUri(uri)
                }
            }
        } else {
            finish()
        }
    }

    final override fun finish() {
        super.finish()
        // API 34 applies the splash show and hide animations over a bg_main background; older
        // versions apply the animations alone.
        when {
            SDK_INT >= 34 -> overrideActivityTransition(
                Activity.OVERRIDE_TRANSITION_CLOSE, R.anim.splash_show, R.anim.splash_hide, getColor(R.color.bg_main)
            )
            SDK_INT >= 33 -> overridePendingTransition(R.anim.splash_show, R.anim.splash_hide)
            else          -> overridePendingTransition(R.anim.splash_show, R.anim.splash_hide)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate, as the splash screen library
        // requires.
        installSplashScreen()

        super.onCreate(savedInstanceState)
        // Without a data URI there is nothing to open, so the activity closes at once.
        if (intent.data == null) {
            finish()
            return
        }
        if (hasStoragePermission()) {
            intent.data?.let { uri ->
                lifecycleScope.launch(Dispatchers.IO) {
                    loadUri(uri)
                }
            }
        } else {
            Toast.makeText(this, R.string.no_permission, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * Called on the main thread with a cursor already on its first row; loadUri closes the cursor
     * as soon as this returns, so read it before returning.
     */
    abstract fun onCursorLoaded(uri: Uri, cursor: Cursor)

    /**
     * Called on the main thread with the sorted media (empty for audio) and the selected item.
     */
    abstract fun onMediaListReady(list: List<Media>, selected: Media)
}
