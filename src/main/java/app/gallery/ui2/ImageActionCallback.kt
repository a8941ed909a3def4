/*
 * Builds the image viewer's views and runs its actions, chosen by an integer code: the pager, its
 * adapter and control bars, delete, restore, details, share, edit, saving a rotated image, and
 * move. Saving takes the rotation from the current page and locks orientation. It then either
 * writes at once or first asks the media store for write access, and applies orientation again
 * afterwards. The rotated image is written to a cache file by a media database action on the IO
 * dispatcher, after which that file is removed and the page reloads at zero rotation.
 */
package app.gallery.ui2

import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import app.gallery.applyActivityOrientation
import app.gallery.delete.DeleteOneMediaDialog
import app.gallery.delete.TrashWarningDialog
import app.gallery.hiltalt.RestoreDialogFragment
import app.gallery.lockCurrentOrientation
import app.gallery.logMessage
import app.gallery.picker.ContentRequestRunnable
import app.gallery.shareFileByPath
import app.media2.PlatformHelper
import app.rename.MediaDetailDialog
import app.dispatch2.SaveRequest
import app.media.cache.MediaDbAction
import com.easy.apps.garbebex.activity.ImageActivity
import com.easy.apps.garbebex.activity.MediaPagerAdapter
import com.easy.apps.garbebex.databinding.ControllerBottomImageBinding
import com.easy.apps.garbebex.databinding.ControllerTopImageBinding
import renmero.items.Media
import java.io.File
import java.io.FileOutputStream
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The result is Any so one callback type can both build objects (codes 0, 8, 9 and any other code,
 * which gives the pager adapter) and run actions (codes 1 to 7, which yield Unit).
 */
class ImageActionCallback(val activity: ImageActivity, val action: Int) : () -> Any {
    override fun invoke(): Any = when (action) {
        // Code 0 makes a pager that fills its parent frame.
        0 -> ViewPager2(activity).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }
        1 -> {
            activity.currentMedia?.let { media ->
                if (activity.intent?.getBooleanExtra("is_trash", false) == true) {
                    TrashWarningDialog.showDeleteTrashDialog(activity.supportFragmentManager, true)
                } else {
                    // The one-media confirm dialog moves it to the recycle bin.
                    DeleteOneMediaDialog().apply {
                        // The media travels to the dialog as its string form in the arguments.
                        arguments = bundleOf("media" to media.toString())
                    }.show(activity.supportFragmentManager, "delete_media")
                }
            }
            // Each action branch yields Unit, so a null current media simply does nothing.
            Unit
        }
        2 -> {
            RestoreDialogFragment.showRestoreMediaDialog(activity.supportFragmentManager, true)
            Unit
        }
        3 -> {
            activity.currentMedia?.let { media ->
                val fragmentManager = activity.supportFragmentManager
                logMessage("open_detail")
                MediaDetailDialog().apply {
                    // Details open under the tag detail_audio whatever the media type.
                    arguments = bundleOf("media" to media.toString())
                }.show(fragmentManager, "detail_audio")
            }
            Unit
        }
        4 -> {
            // Sharing goes by file path rather than by content URI.
            activity.currentMedia?.let { m -> activity.shareFileByPath(m.path) }
            Unit
        }
        5 -> {
            // The controls are hidden before edit is requested through a fragment result keyed
            // on_click_edit with an empty bundle.
            activity.hideControls()
            activity.supportFragmentManager.setFragmentResult("on_click_edit", bundleOf())
            Unit
        }
        6 -> {
            // The fragment at the pager's current position supplies the media and rotation;
            // without a fragment nothing happens.
            val fragment = activity.mediaViewModel.fragmentAt(activity.viewPager.currentItem)
            if (fragment != null) {
                val host = PlatformHelper.requireGalleryActivity(fragment)
                PlatformHelper.showProgressDialog(host)
                val request = SaveRequest(fragment.media, host, host.mediaQueryLauncher, activity.viewPager.currentItem)
                // Once saved, the page loads the file as written, unturned.
                val done = { _: Boolean ->
                    PlatformHelper.hideProgress(host)
                    fragment.currentPage = 0
                    activity.updateRotation(0)
                    fragment.reloadImage()
                }
                val requestActivity = request.activity
                // Orientation stays locked during the save and is applied again on each exit path:
                // direct write, granted access and denied access.
                requestActivity.lockCurrentOrientation()
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= Build.VERSION_CODES.R) {
                    // With all-files access the image is written directly, without a permission
                    // prompt.
                    if (sdk >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
                        saveRotatedImage(request.position, request.media.path, done, activity)
                        requestActivity.applyActivityOrientation()
                    } else {
                        // Without all-files access the user has to grant write access first
                        val uris = listOf(request.media.uriOfMediaContent)
                        val launcher = request.launcher
                        // The callback is set before the request is launched so the result reaches
                        // it; only an exact true saves, and any other answer hides the progress
                        // without writing.
                        launcher.callback = { granted ->
                            if (granted == true) saveRotatedImage(request.position, request.media.path, done, activity) else PlatformHelper.hideProgress(host)
                            requestActivity.applyActivityOrientation()
                        }
                        val launcherActivity = request.activity
                        val writeRequest = MediaStore.createWriteRequest(launcherActivity.contentResolver, uris)
                        // The write-request intent goes to the activity's launcher from the UI
                        // thread.
                        launcherActivity.runOnUiThread(ContentRequestRunnable(launcher, writeRequest, 1))
                    }
                } else {
                    // Before Android 11 the file is written without asking for access.
                    saveRotatedImage(request.position, request.media.path, done, activity)
                    requestActivity.applyActivityOrientation()
                }
            }
            Unit
        }
        7 -> {
            activity.currentMedia?.let { activity.moveAction.startTransfer(listOf(it), true) }
            Unit
        }
        // Codes 8 and 9 inflate the control bars without attaching them to their parents.
        8 -> { ControllerTopImageBinding.inflate(activity.layoutInflater, activity.viewBinding.topControllerFrame, false) }
        9 -> { ControllerBottomImageBinding.inflate(activity.layoutInflater, activity.viewBinding.bottomBar, false) }
        else -> MediaPagerAdapter(activity)
    }
}


/** Writes the image at [path] turned by its page's rotation, through a temporary file, then answers [done]. */
fun saveRotatedImage(position: Int, path: String, done: (Boolean) -> Unit, activity: ImageActivity) {
    // The rotation is read from the page at the given position now, not when the write runs, and a
    // missing page gives 0.
    val degrees = activity.mediaViewModel.fragmentAt(position)?.currentPage ?: 0
    // The temporary file is named after the image, so two saves of the same file share one cache
    // path.
    val temp = File(activity.cacheDir, "rotated_" + File(path).name)
    activity.lifecycleScope.launch(Dispatchers.IO) {
        // The result is posted to the UI thread because done updates the progress dialog and the
        // page.
        MediaDbAction({ saved: Boolean -> activity.runOnUiThread { done(saved) } }, activity, path, temp.path, degrees)
            .invoke(FileOutputStream(temp))
        // The temporary file is deleted once invoke returns, whether or not the save succeeded.
        temp.delete()
    }
}
