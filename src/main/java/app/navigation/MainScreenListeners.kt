package app.navigation

import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.pages.ClusterPageFragment
import app.pages.FolderFragment
import app.pages.MainFragment
import com.easy.apps.garbebex.activity.main.MainActivity
import com.google.android.material.appbar.AppBarLayout
import renmero.items.Media
import renmero.items.MediaAppearance
import kotlinx.coroutines.launch

/**
 * The three pages of the main screen: media (0), folders (1), collections (2). Created pages are
 * kept in fragments by position; the pager tags them "f" + position in fragmentManager.
 */
class PagerAdapter(activity: MainActivity) : FragmentStateAdapter(activity) {
    val fragmentManager = activity.supportFragmentManager
    val fragments = arrayOfNulls<Fragment>(3)

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment =
        when (position) {
            0 -> MainFragment()
            1 -> FolderFragment()
            else -> ClusterPageFragment()
        }.also { fragments[position] = it }
}

/** Toggles one media type and reloads the pages for the new type set. */
fun loadMedia(type: Media.Type, activity: MainActivity) {
    activity.prefTypes.switchGalleryType1(type)
    activity.resetTypeButtons()
    activity.setFragmentsLoading(true)
}

/**
 * Clicks of the main screen: 0 audio, 3 image and 4 video type buttons (queued type load),
 * 1 the toolbar navigation (drawer, or back in pick mode), 2 the permission button.
 */
class OverlayClickListener(private val activity: MainActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.enqueueMediaLoad(Media.Type.AUDIO)
            1 -> {
                if (app.gallery.isPickIntent) {
                    activity.finish()
                } else {
                    activity.binding().root.openDrawer(GravityCompat.START)
                }
            }
            2 -> activity.handlePermissionState(activity.hasStoragePermission())
            3 -> activity.enqueueMediaLoad(Media.Type.IMAGE)
            else -> activity.enqueueMediaLoad(Media.Type.VIDEO)
        }
    }
}

/** Long click on a type button (0 image, 1 video, 2 audio): shows that type only. */
class LongClickListener(private val activity: MainActivity, private val index: Int) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        activity.prefTypes.clear()
        activity.enqueueMediaLoad(
            when (index) {
                0 -> Media.Type.IMAGE
                1 -> Media.Type.VIDEO
                else -> Media.Type.AUDIO
            }
        )
        return true
    }
}

/** Fades the type panel with the app bar while it collapses. */
class AppBarOffsetListener(private val activity: MainActivity) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        if (range > 0) {
            activity.binding().typesBox.translationY = verticalOffset.toFloat()
        }
    }
}

/**
 * Fragment results the main screen listens to: 0 "appearance_changed_media" and
 * 2 "select_folder_from_main" (saved as the scan folders) reload the pages without loaders.
 */
class MainResultListener(private val activity: MainActivity, private val kind: Int) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            // The appearance sheet's result: kept for the main screen or made the preference.
            0 -> activity.lifecycleScope.launch {
                saveAppearance(result.getBoolean("is_save_for_group"), activity, MediaAppearance.fromJson(result.getString("appearance")!!))
            }
            // The include/exclude tree's choice (FolderSelectionDialog) becomes the scan lists.
            2 -> activity.prefScanFolders.run {
                includeFolders = result.getStringArrayList("selectedFoldersInclude").orEmpty()
                excludeFolders = result.getStringArrayList("selectedFoldersExclude").orEmpty()
                nestedFoldersInclude = result.getBoolean("nestedFoldersInclude")
                nestedFoldersExclude = result.getBoolean("nestedFoldersExclude")
                activity.setFragmentsLoading(false)
            }
        }
    }
}

/** Page changes: remembers the page, refreshes the type panel and the options menu. */
class MainPageCallback(private val activity: MainActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.prefApp.lastPageOpened = position
        activity.updateTypeBoxVisibility(true)
        activity.invalidateOptionsMenu()
    }
}

/**
 * Runs a main-menu action once storage access is granted: 1 toggles the hidden folders, 2 opens
 * the folder selection to create a folder in.
 */
class FolderPickCallback(private val activity: MainActivity, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (!granted) return
        when (kind) {
            1 -> {
                activity.prefApp.isVisibleHidedFolders = !activity.prefApp.isVisibleHidedFolders
                activity.invalidateOptionsMenu()
                // shown hidden folders come from the on-disk scan, which the reload below waits for
                activity.hiddenMediaSource.applyUpdate { }
                activity.supportFragmentManager.setFragmentResult("update_folders", androidx.core.os.bundleOf())
            }
            else -> activity.startActivity(
                android.content.Intent(activity, com.easy.apps.garbebex.activity.FolderSelectActivity::class.java)
                    .putExtra("title", activity.getString(com.easy.apps.garbebex.R.string.select_location))
            )
        }
    }
}
