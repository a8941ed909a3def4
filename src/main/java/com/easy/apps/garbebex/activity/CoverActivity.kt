package com.easy.apps.garbebex.activity

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import ads.BannerAdController
import renmero.items.Cluster
import renmero.items.Folder
import renmero.items.GroupItem
import renmero.prefs.PrefTypes
import bundles.BundleUtils
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.PageFragmentBinding
import app.pages.CoverSyncObserver
import dialogs.ProgressDialogFragment
import extensions.applyBackgroundGradient
import extensions.isPickIntent
import extensions.sendBroadcast
import extensions.setStatusBarColor
import app.gallery.ui.BasePageFragment
import fragments.BooleanCallback
import app.gallery.ui.DuplicateClusterFragment
import fragments.FolderPageFragment
import app.gallery.picker.PickerLauncher
import kotlinx.coroutines.launch
import picker.ImagePickerAgent
import app.billing.PremiumChecker
import screens.ActivityFunctionReference
import screens.CoverBackPressTask
import app.gallery.ui2.CoverClickListener
import app.gallery.ui2.ManagedBindingActivityBase
import app.task.ActivityLazyInitializer

class CoverActivity : ManagedBindingActivityBase(), BooleanCallback {
    lateinit var prefTypes: PrefTypes
    private val groupItemLazy = lazy(ActivityLazyInitializer(8, this))
    val groupItem: GroupItem
        get() = groupItemLazy.value as GroupItem
    val cameraPickLauncher = ImagePickerAgent(this,
        ActivityFunctionReference(1, this, CoverActivity::class.java, "handleCameraPickResult",
            "handleCameraPickResult(Ljava/lang/String;)V", 0, 0))
    val galleryPickLauncher = PickerLauncher(this,
        ActivityFunctionReference(1, this, CoverActivity::class.java, "handleGalleryPickResult",
            "handleGalleryPickResult(Ljava/util/List;)V", 0, 1))

    // lets the back-press task reach the default back handling
    fun callSuperOnBackPressed() {
        super.onBackPressed()
    }

    /**
     * A null path means no cover was chosen: the progress dialog is dismissed and the screen stays
     * open.
     */
    fun applyCover(path: String?) {
        if (path != null) {
            prefs().setCover(groupItem.node(), path)
            isPickIntent = false
            // The broadcast lets open screens listening for "update_all", such as ClusterActivity,
            // refresh before this screen closes.
            sendBroadcast("update_all")
            finish()
        } else {
            ProgressDialogFragment.dismiss(this)
        }
    }

    override fun onChanged(value: Boolean) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.root.applyBackgroundGradient()
        setStatusBarColor(R.color.bg_main_top)
        if (!PremiumChecker.isPremium()) {
            BannerAdController(lifecycle, viewBinding.bannerAds)
        }
        prefTypes.clear()
        val item = groupItem
        // Every item that is not a Folder is cast to Cluster, so any other GroupItem type throws
        // ClassCastException here.
        val fragment: BasePageFragment = when (item) {
            is Folder -> {
                FolderPageFragment.newInstance(item.path)
            }
            else -> {
                val cluster = item as Cluster
                DuplicateClusterFragment().apply {
                    // The fragment receives the cluster as its string form under the "cluster"
                    // key.
                    arguments = BundleUtils.bundleOf("cluster" to cluster.toString())
                }
            }
        }
        supportFragmentManager.beginTransaction()
            .add(R.id.fragmentBox, fragment, "cover_select_fragment")
            .commit()
        viewBinding.home.setOnClickListener(CoverClickListener(this, 0))
        // commit() is asynchronous, so binding can still be null here. In that case the
        // swipe-refresh step is skipped.
        val binding = fragment.binding
        if (binding != null) {
            val swipeRefreshLayout = (binding as PageFragmentBinding).swipeRefreshLayout
            com.bumptech.glide.d_2.l(swipeRefreshLayout)
        }
        fragment.mediaState().observe(this, CoverSyncObserver(this, 2, fragment))
        viewBinding.gallery.setOnClickListener(CoverClickListener(this, 1))
        viewBinding.camera.setOnClickListener(CoverClickListener(this, 2))
    }

    /**
     * Back handling runs in a coroutine. The task falls back to default behaviour through
     * callSuperOnBackPressed.
     */
    override fun onBackPressed() {
        lifecycleScope.launch(block = CoverBackPressTask(null, this))
    }



    companion object {
        const val DEFAULT_MODE = 0
    }
}
