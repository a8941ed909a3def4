/*
 * Combines a view-binding factory for the folder appearance page, a lazily built shared Room cache
 * database, and static helpers that show or dismiss dialogs by fragment tag. Every progress helper
 * works through the "progress" tag: showProgressDialog adds a ProgressDialogFragment only when no
 * fragment with that tag exists, and each hide, finish, refresh and release call goes through
 * runInBackground to dismiss it. lookupDomainRule is a separate byte-level binary search over a
 * sorted, newline-separated list.
 */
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
import androidx.room.Room
import androidx.viewbinding.ViewBinding
import dialogs.ProgressDialogFragment
import app.gallery.ViewBindingFactory
import app.gallery.ui2.BaseGalleryActivity
import app.rename.GroupDialog
import app.rename.WallpaperDialog
import renmero.repo.room.MediaCacheDB
import com.easy.apps.garbebex.databinding.FragmentAppearanceFolderBinding
import kotlinx.coroutines.launch
import java.nio.charset.StandardCharsets

/**
 * kind is fixed at construction. The app builds kind 29 (binding factory of the folder appearance
 * page) and kind 21 (MediaCacheDB.callbackFactory) and calls the static helpers below; the library
 * roles of the merged class (subtitle formats, media extractors, menu callbacks, device info,
 * insets) are in PlatformHelperLibraryKinds.kt, out of the build.
 */
open class PlatformHelper(@JvmField val kind: Int) : ViewBindingFactory {

    /**
     * The result does not depend on kind: it always inflates the folder appearance binding without
     * attaching it to group, so the caller must add its root.
     */
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        val binding = FragmentAppearanceFolderBinding.inflate(inflater, group, false)
        return binding
    }

    /**
     * Returns 1 for any value unless a subclass overrides it.
     */
    open fun getScale(value: Float): Float = 1f

    /**
     * Uses double-checked locking: the fast path reads the shared instance without a lock, and the
     * re-check inside synchronized stops two racing threads from each building a database.
     */
    open fun getMediaCacheDb(context: Context): MediaCacheDB {
        val cached = MediaCacheDB.instance
        if (cached != null) return cached
        synchronized(MediaCacheDB::class.java) {
            MediaCacheDB.instance?.let { return it }
            val builder = Room.databaseBuilder(context, MediaCacheDB::class.java, "Database.db")
            // With true, a schema change that has no migration drops all tables and recreates
            // them, so the cached data is lost rather than the open failing.
            builder.fallbackToDestructiveMigration(true)
            builder.enableMultiInstanceInvalidation()
            MediaCacheDB.instance = builder.build()
            return MediaCacheDB.instance!!
        }
    }

    companion object {

        @Volatile
        @JvmField
        var instance: PlatformHelper? = null

        @JvmField
        val baseInstance = PlatformHelper(19)

        @JvmField
        val secondaryInstance = PlatformHelper(28)

        /**
         * Looks up the "progress" fragment and dismisses it with state loss allowed, so this also
         * works after the activity saved its state. The launch runs on the activity's lifecycle
         * scope and does nothing when no such fragment is found.
         */
        @JvmStatic
        fun runInBackground(activity: FragmentActivity) {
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
                arguments = bundleOf(
                    "path" to path,
                    "icon" to icon,
                )
            }
            wallpaperDialog.show(fm, "wallpaper_media")
        }

        @JvmStatic
        fun showProgressDialog(activity: FragmentActivity, onResume: (ProgressDialogFragment) -> Unit = {}) {
            val fragment = activity.supportFragmentManager.findFragmentByTag("progress")
            // Only a newly created dialog takes onResume; when a "progress" dialog already exists,
            // the passed callback is ignored.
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
            // mask is ignored, and a null callback becomes a no-op.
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
            // This runs after the dialog dismissal has been queued, so both close together.
            app.util.AppUtils.dismissProgressLineWhenResumed(activity)
        }

        @JvmStatic
        fun refresh(activity: FragmentActivity) = runInBackground(activity)

        @JvmStatic
        fun release(activity: FragmentActivity) = runInBackground(activity)

        /**
         * Throws if the fragment is not attached, or if its activity is not a BaseGalleryActivity.
         */
        @JvmStatic
        fun requireGalleryActivity(fragment: Fragment): BaseGalleryActivity =
            fragment.requireActivity() as BaseGalleryActivity

        // Binary search over newline-separated, sorted rules for the entry matching the labels from the given index.
        @JvmStatic
        fun lookupDomainRule(address: ByteArray, rules: Array<ByteArray>, recurse: Int): String? {
            // low and high are byte offsets into address, not entry indexes.
            var low = 0
            var high = address.size
            while (low < high) {
                var mid = (low + high) / 2
                // mid can land inside an entry, so it walks back to the preceding newline, or to
                // -1 for the first entry, to find where that entry starts.
                while (mid > -1 && address[mid] != '\n'.code.toByte()) {
                    mid--
                }
                val offset = mid + 1

                var end = offset + 1
                // Every entry, the last one included, must end with a newline, or this scan runs
                // past the array.
                while (address[end] != '\n'.code.toByte()) {
                    end++
                }
                val esize = end - offset

                var r = recurse
                var expectDot = false
                var ins = 0
                var pos = 0
                var order = 0
                // Compares the entry byte by byte against the labels from index recurse, joined
                // with dots. Bytes are read as unsigned values, so they order the same way the
                // list is sorted.
                while (true) {
                    val byte1 = if (expectDot) {
                        expectDot = false
                        '.'.code
                    } else {
                        rules[r][ins].toInt() and 0xff
                    }
                    val byte2 = address[offset + pos].toInt() and 0xff
                    order = byte1 - byte2
                    if (order != 0) {
                        break
                    }

                    pos++
                    ins++
                    if (pos == esize) {
                        break
                    }

                    if (rules[r].size != ins) {
                        continue
                    }

                    if (r == rules.size - 1) {
                        break
                    }
                    // When a label is used up, a dot is compared next. ins is set to -1 so that
                    // the increment after the dot matches brings it back to 0.
                    r++
                    expectDot = true
                    ins = -1
                }

                if (order < 0) {
                    high = mid
                } else if (order > 0) {
                    low = end + 1
                } else {
                    // All compared bytes are equal, so the longer remainder sorts later. For entry
                    // "co" against the label "com", the entry has 0 bytes left and the label 1, so
                    // the search moves above this entry.
                    val entryBytesLeft = esize - pos
                    var ruleBytesLeft = rules[r].size - ins
                    for (i in r + 1 until rules.size) {
                        ruleBytesLeft += rules[i].size
                    }

                    if (ruleBytesLeft < entryBytesLeft) {
                        high = mid
                    } else if (ruleBytesLeft > entryBytesLeft) {
                        low = end + 1
                    } else {
                        // An exact match such as labels "a" and "b" against entry "a.b" leaves 0
                        // bytes on both sides, and the entry is returned.
                        return String(address, offset, esize, StandardCharsets.UTF_8)
                    }
                }
            }
            return null
        }
    }
}
