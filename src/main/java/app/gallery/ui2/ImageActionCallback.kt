package app.gallery.ui2

import adapter.ImagePagerAdapter
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.FrameLayout
import androidx.appcompat.app.a_2
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import app.dialogs.showProgressDialog
import app.dispatch2.SaveRequest
import app.gallery.applyActivityOrientation
import app.gallery.delete.TrashWarningDialog
import app.gallery.hiltalt.RestoreDialogFragment
import app.gallery.lockCurrentOrientation
import app.gallery.logMessage
import app.gallery.picker.ContentRequestRunnable
import app.gallery.shareFileByPath
import app.media2.PlatformHelper
import app.rename.MediaDetailDialog
import callbacks.SaveDoneCallback
import com.easy.apps.garbebex.activity.ImageActivity
import com.easy.apps.garbebex.databinding.ControllerBottomImageBinding
import com.easy.apps.garbebex.databinding.ControllerTopImageBinding
import editor.CoverCallback

/**
 * Runs one image-screen action picked by action code. Side-effect branches return Unit, while 0,
 * 8, 9 and any other code build and return a view, binding or adapter.
 */
class ImageActionCallback(val activity: ImageActivity, val action: Int) : () -> Any {
    override fun invoke(): Any = when (action) {
        // The new pager fills its FrameLayout parent in both directions.
        0 -> ViewPager2(activity).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        }
        1 -> {
            activity.currentMedia?.let { media ->
                if (activity.intent?.getBooleanExtra("is_trash", false) == true) {
                    TrashWarningDialog.showDeleteTrashDialog(activity.supportFragmentManager, true)
                } else {
                    activity.actionDialog.confirm(true, CoverCallback(media, 27, activity))
                }
            }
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
                    // The media is passed as its string form, since the bundle holds no Media
                    // object.
                    arguments = bundleOf("media" to media.toString())
                }.show(fragmentManager, "detail_audio")
            }
            Unit
        }
        4 -> {
            activity.currentMedia?.let { m -> shareFileByPath(activity, m.path) }
            Unit
        }
        5 -> {
            activity.hideControls()
            activity.supportFragmentManager.d0(bundleOf(), "on_click_edit")
            Unit
        }
        6 -> {
            val fragment = activity.mediaViewModel.fragmentAt(activity.viewPager.currentItem)
            if (fragment != null) {
                val host = PlatformHelper.requireGalleryActivity(fragment)
                showProgressDialog(host)
                val request = SaveRequest(fragment.media, host, host.mediaQueryLauncher, fragment.position)
                val done = SaveDoneCallback(fragment, 21, host)
                val requestActivity = request.activity
                // Orientation is locked before the save starts. The direct-save branches restore
                // it right after starting.
                lockCurrentOrientation(requestActivity)
                val sdk = Build.VERSION.SDK_INT
                // From Android 11 (R), writing needs all-files access or a MediaStore write
                // request. Older versions save directly.
                if (sdk >= Build.VERSION_CODES.R) {
                    if (sdk >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
                        a_2.G(request.position, request.media.path, done, requestActivity)
                        applyActivityOrientation(requestActivity)
                    } else {
                        // Without all-files access the user has to grant write access first
                        val uris = listOf(request.media.uriOfMediaContent)
                        val launcher = request.launcher
                        // The callback is set before the request is launched so the result can
                        // reach it.
                        launcher.callback = CoverCallback(request, 21, done)
                        val launcherActivity = launcher.activity
                        val writeRequest = MediaStore.createWriteRequest(launcherActivity.contentResolver, uris)
                        // The write request is launched on the UI thread.
                        launcherActivity.runOnUiThread(ContentRequestRunnable(launcher, writeRequest, 1))
                    }
                } else {
                    a_2.G(request.position, request.media.path, done, requestActivity)
                    applyActivityOrientation(requestActivity)
                }
            }
            Unit
        }
        7 -> {
            activity.currentMedia?.let { activity.deleteAction.delete(listOf(it), true) }
            Unit
        }
        // Not attached to the frame here; the frame only supplies layout params.
        8 -> { ControllerTopImageBinding.inflate(activity.layoutInflater, activity.viewBinding.topControllerFrame, false) }
        9 -> { ControllerBottomImageBinding.inflate(activity.layoutInflater, activity.viewBinding.bottomBar, false) }
        else -> ImagePagerAdapter(activity.supportFragmentManager, activity.lifecycle)
    }
}
