package app.media2

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import dialogs.ProgressDialogFragment
import app.gallery.ViewBindingFactory
import app.gallery.ui2.BaseGalleryActivity
import app.rename.GroupDialog
import app.rename.WallpaperDialog
import renmero.repo.room.MediaCacheDB
import com.easy.apps.garbebex.databinding.FragmentAppearanceFolderBinding
import kotlinx.coroutines.launch

/**
 * kind is fixed at construction. The app uses kind 29 as the binding factory of the folder
 * appearance page and the static dialog helpers below; the library roles of the merged class
 * (subtitle formats, media extractors, menu callbacks, ads config, domain rules) are in
 * the original PlatformHelper.kt, out of the build.
 */
open class PlatformHelper(@JvmField val kind: Int) : ViewBindingFactory {

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        val binding = FragmentAppearanceFolderBinding.inflate(inflater, group, false)
        return binding
    }

    open fun getScale(value: Float): Float = 1f

    /**
     * An existing shared instance is returned without taking the lock.
     */
    open fun getMediaCacheDb(context: Context): MediaCacheDB = MediaCacheDB.getInstance(context)

    companion object {

        @Volatile
        @JvmField
        var instance: PlatformHelper? = null

        @JvmField
        val baseInstance = PlatformHelper(19)

        @JvmField
        val secondaryInstance = PlatformHelper(28)

        @JvmStatic
        fun runInBackground(activity: FragmentActivity) {
            // The dismissal runs on the main thread through the activity's scope and is dropped if
            // the activity is destroyed first.
            activity.lifecycleScope.launch {
                (activity.supportFragmentManager.findFragmentByTag("progress") as? ProgressDialogFragment)
                    ?.dismissAllowingStateLoss()
            }
        }

        @JvmStatic
        fun showGrouping(fm: FragmentManager, folderPath: String?) {
            val changeGroupingDialog = GroupDialog()
            // GroupDialog reads its folder from the "folder" argument.
            changeGroupingDialog.arguments = bundleOf("folder" to folderPath)
            changeGroupingDialog.show(fm, "grouping")
        }

        @JvmStatic
        fun showWallpaper(path: String, icon: Bitmap?, fm: FragmentManager) {
            val wallpaperDialog = WallpaperDialog().apply {
                // Path and icon travel in arguments so they survive dialog recreation.
                arguments = bundleOf(
                    "path" to path,
                    "icon" to icon,
                )
            }
            wallpaperDialog.show(fm, "wallpaper_media")
        }

        @JvmStatic
        fun showProgressDialog(activity: FragmentActivity, onResume: (ProgressDialogFragment) -> Unit = {}) {
            // At most one dialog is kept under the "progress" tag. If one exists, onResume is not
            // attached to it.
            val fragment = activity.supportFragmentManager.findFragmentByTag("progress")
            if (fragment !is ProgressDialogFragment) {
                val progressDialog = ProgressDialogFragment()
                progressDialog.onResumeAction = onResume
                progressDialog.arguments = bundleOf("lock_back_stack" to true)
                activity.lifecycleScope.launch {
                    progressDialog.show(activity.supportFragmentManager, "progress")
                }
            }
        }

        /** showProgressDialog as the compiled default-argument call names it. */
        @JvmStatic
        fun showProgress(activity: FragmentActivity, onResume: ((ProgressDialogFragment) -> Unit)?, mask: Int) {
            showProgressDialog(activity, onResume ?: {})
        }

        @JvmStatic
        fun showLoader(activity: FragmentActivity) = showProgressDialog(activity)

        /** Dismisses the "progress" dialog, as runInBackground does. */
        @JvmStatic
        fun hideProgress(activity: FragmentActivity) = runInBackground(activity)

        @JvmStatic
        fun hideLoader(activity: FragmentActivity) = runInBackground(activity)

        @JvmStatic
        fun finishTask(activity: FragmentActivity) {
            // The task is over: its spinner and its progress line close.
            runInBackground(activity)
            app.util.AppUtils.dismissProgressLineWhenResumed(activity)
        }

        @JvmStatic
        fun refresh(activity: FragmentActivity) = runInBackground(activity)

        @JvmStatic
        fun release(activity: FragmentActivity) = runInBackground(activity)

        @JvmStatic
        fun requireGalleryActivity(fragment: Fragment): BaseGalleryActivity =
            fragment.requireActivity() as BaseGalleryActivity
    }
}
