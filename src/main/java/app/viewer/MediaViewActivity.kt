package app.viewer

import android.database.Cursor
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import analytics.TaggedHolder
import app.fileops.PathUtils
import app.gallery.MediaFactory
import app.gallery.MediaSorter
import app.gallery.listChildFiles
import app.gallery.ui2.BaseGalleryActivity
import app.util.SplashScreenApi31
import app.util.SystemBarApi33
import app.util.SystemBarApi34
import app.util.ToastHelper
import app.util3.AndroidUtils
import renmero.items.Media
import renmero.prefs.PrefTypes
import com.easy.apps.garbebex.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.MediaQuerySource
import java.io.File

abstract class MediaViewActivity(
    appClass: Class<*>
) : BaseGalleryActivity(appClass) {

    lateinit var prefTypes: PrefTypes
    lateinit var sortingHelper: MediaSorter
    lateinit var mediaContent: MediaQuerySource

    /**
     * Opens the file's folder as a list limited to the file's media type. An extension that is not
     * image, video or audio closes the viewer.
     */
    internal suspend fun openMediaByPath(filePath: String) {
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
        var mediaList = mediaContent.collectMediaInFolder(hashSetOf(typePath), folder)
        if (mediaList.isEmpty()) {
            // Nothing found by the media query: scan the folder on disk instead
            val parent = File(folder)
            mediaList = when {
                !parent.isDirectory -> emptyList()
                else -> parent.listChildFiles()
                    .mapNotNull { child ->
                        MediaFactory.mediaFromFile(child.absolutePath)?.takeIf { typePath == null || typePath == it.type }
                    }
            }
        }
        // The match ignores case, so "IMG.JPG" selects an item stored as "img.jpg".
        var firstMedia = mediaList.firstOrNull { it.path.lowercase() == filePath.lowercase() }
        if (firstMedia == null) {
            // If the folder list lacks the file, the item is built straight from its path.
            firstMedia = MediaFactory.mediaFromFile(filePath)
        }
        // If it is still null, the report is recorded and the `!!` below throws inside the try.
        // The exception is only printed, so openMedia never runs.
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
        }
    }

    suspend fun openMedia(list: List<Media>, first: Media) {
        // Preferences are reset before the gallery type is switched to the opened file's type.
        prefTypes.clear()
        prefTypes.switchGalleryType1(first.type)

        // Audio gets an empty list; only images and video are sorted by folder.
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

    final override fun onSelectionChanged(everyItemNotChecked: Boolean) {
        // With every item unchecked, the intent URI is loaded again on IO; otherwise the viewer
        // closes.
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
        // API 34 and 33 set the system bar background to bg_main; older versions apply the splash
        // show and hide animations.
        when {
            SDK_INT >= 34 -> SystemBarApi34.setBackgroundColor(this, getColor(R.color.bg_main))
            SDK_INT >= 33 -> SystemBarApi33.setBackgroundColor(this, getColor(R.color.bg_main))
            else          -> overridePendingTransition(R.anim.splash_show, R.anim.splash_hide)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (if (SDK_INT >= 31) SplashScreenApi31(this) else TaggedHolder(1, this))
            .applySplashScreenTheme()

        super.onCreate(savedInstanceState)
        // A request with no URI has nothing to open.
        if (intent.data == null) {
            finish()
            return
        }
        // Loading runs on IO. Without storage permission a toast is shown and the viewer closes.
        if (hasStoragePermission()) {
            intent.data?.let { uri ->
                lifecycleScope.launch(Dispatchers.IO) {
                    loadUri(uri)
                }
            }
        } else {
            ToastHelper.makeText(this, R.string.no_permission, 0).show()
            finish()
        }
    }

    abstract fun onCursorLoaded(uri: Uri, cursor: Cursor)

    abstract fun onMediaListReady(list: List<Media>, selected: Media)
}
