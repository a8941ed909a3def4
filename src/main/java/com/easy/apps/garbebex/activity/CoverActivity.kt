/*
 * Lets the user choose a cover image for a folder or cluster, picked from its own pages, the
 * gallery or the camera. A Folder is shown in a PageFragment with its path; any other item is cast
 * to Cluster and shown in a DuplicateClusterFragment. Every pick ends in applyCover, which stores
 * the path under the item's node, broadcasts "update_all" and finishes. When no path came back,
 * applyCover only hides the progress. Back saves through CoverUpdateTask in a coroutine instead of
 * finishing directly.
 */
package com.easy.apps.garbebex.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import ads.BannerAdController
import renmero.items.Cluster
import renmero.items.Folder
import renmero.items.GroupItem
import renmero.prefs.PrefTypes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.media2.PlatformHelper
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.ActivityFolderImageBinding
import com.easy.apps.garbebex.databinding.PageFragmentBinding
import app.pages.CoverSyncObserver
import app.gallery.applyBackgroundGradient
import app.gallery.isPickIntent
import app.gallery.sendBroadcast
import app.gallery.setStatusBarColor
import app.gallery.ui.BasePageFragment
import app.gallery.ui.BooleanCallback
import app.gallery.ui.DuplicateClusterFragment
import app.gallery.ui.PageFragment
import app.gallery.picker.PickerLauncher
import kotlinx.coroutines.launch
import app.fileops.MediaPathResolver
import app.billing.PremiumChecker
import app.gallery.ui2.CoverClickListener
import app.gallery.ui2.CoverUpdateTask
import app.gallery.ui2.ManagedBindingActivityBase
import app.task.TaskRunner

class CoverActivity : ManagedBindingActivityBase(), BooleanCallback {
    fun binding() = viewBinding as ActivityFolderImageBinding
    lateinit var prefTypes: PrefTypes
    /**
     * Created on first access; groupItem casts it on every read.
     */
    private val groupItemLazy = lazy(TaskRunner(8, this))
    val groupItem: GroupItem
        get() = groupItemLazy.value as GroupItem
    val cameraPickLauncher = ImagePickerAgent(this) { handleCameraPickResult(it) }
    val galleryPickLauncher = PickerLauncher(this) { handleGalleryPickResult(it as? List<*>) }

    /** The photo taken for the cover (null: none). */
    fun handleCameraPickResult(path: String?) {
        applyCover(path)
    }

    /** The picked image (an empty list when cancelled) becomes the cover. */
    fun handleGalleryPickResult(uris: List<*>?) {
        // Only the first entry is used, and only if it is a Uri. A null, empty or non-Uri list
        // ends in applyCover(null); two picked images use the first one's resolved path.
        val uri = uris?.firstOrNull() as? android.net.Uri
        applyCover(uri?.let { MediaPathResolver.getPath(this, it) })
    }

    // lets the back-press task reach the default back handling
    fun callSuperOnBackPressed() {
        super.onBackPressed()
    }

    fun applyCover(path: String?) {
        if (path != null) {
            // The cover is stored under groupItem.node(), the item's key.
            groupCoverCache.setCover(groupItem.node(), path)
            isPickIntent = false
            sendBroadcast("update_all")
            finish()
        } else {
            PlatformHelper.hideProgress(this)
        }
    }

    override fun onChanged(value: Boolean) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.root.applyBackgroundGradient()
        setStatusBarColor(this, R.color.bg_main_top)
        if (!PremiumChecker.isPremium()) {
            BannerAdController(lifecycle, binding().bannerAds)
        }
        prefTypes.clear()
        val item = groupItem
        val fragment: BasePageFragment = when (item) {
            is Folder -> {
                PageFragment().apply { arguments = bundleOf("folderPath" to item.path) }
            }
            else -> {
                // A GroupItem that is neither Folder nor Cluster fails this cast with
                // ClassCastException.
                val cluster = item as Cluster
                DuplicateClusterFragment().apply {
                    arguments = bundleOf("cluster" to cluster.toString())
                }
            }
        }
        // commitNow rather than commit, so the fragment's view model exists when observeFolders is
        // called below.
        supportFragmentManager.beginTransaction()
            .add(R.id.fragmentBox, fragment, "cover_select_fragment")
            .commitNow()
        binding().home.setOnClickListener(CoverClickListener(this, 0))
        // commitNow() has created the page's view; a null binding skips the swipe-refresh step.
        val binding = fragment.binding
        if (binding != null) {
            val swipeRefreshLayout = (binding as PageFragmentBinding).swipeRefreshLayout
            swipeRefreshLayout.isVisible = false
        }
        // Each folder list that the page's view model emits is passed to this observer, which is
        // built with the activity and the fragment.
        val coverSync = CoverSyncObserver(this, 2, fragment)
        fragment.viewModel.observeFolders(this) { coverSync.onChanged(it) }
        binding().gallery.setOnClickListener(CoverClickListener(this, 1))
        binding().camera.setOnClickListener(CoverClickListener(this, 2))
    }

    /**
     * Back saves the chosen cover (CoverUpdateTask) in a coroutine, which then falls back to
     * default behaviour through callSuperOnBackPressed.
     */
    override fun onBackPressed() {
        lifecycleScope.launch { CoverUpdateTask(this@CoverActivity).run() }
    }



    companion object {
        const val DEFAULT_MODE = 0
    }
}
