/*
 * Shows the media of one cluster inside a DuplicateClusterFragment hosted in the fragment box. The
 * cluster is read as JSON from the launching intent. onCreate parses the cluster first because the
 * ad, menu, title and cover setup all read it. Clicks, broadcast actions, the rename result,
 * selection changes and back presses are passed to listener and handler objects built with this
 * activity. The fragment's media list flows back into loadMedia and the folder cover.
 */
package com.easy.apps.garbebex.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import ads.BannerAdController
import ads.InterstitialAdManager
import renmero.items.Cluster
import renmero.items.Media
import renmero.items.isCustom
import renmero.items.isFav
import renmero.items.isFolderDuplicate
import renmero.items.isTrash
import com.easy.apps.garbebex.R
import app.billing.EntitlementObserver
import app.gallery.isPickIntent
import app.gallery.logMessage
import app.gallery.ui.BooleanCallback
import app.gallery.ui.DuplicateClusterFragment
import java.io.File
import app.billing.PremiumChecker
import app.gallery.ui2.ClusterActionHandler
import app.gallery.ui2.ClusterMenuClickListener
import app.gallery.ui2.ClusterClickListener
import app.gallery.ui2.ClusterFolderListener
import app.gallery.ui2.ManagedFolderActivityBase
import transform.RotationInfo
import gallery.thumbnail.loadFileThumbnail
import app.rename.CallbackDispatcher
import app.task.TaskRunner

class ClusterActivity : ManagedFolderActivityBase(), BooleanCallback {
    /**
     * Created on first access and cast on every read of viewModel. The same instance is added as
     * the fragment and observed, so the activity has exactly one.
     */
    private val viewModelLazy = lazy(TaskRunner(7, this))
    val viewModel: DuplicateClusterFragment
        get() = viewModelLazy.value as DuplicateClusterFragment
    lateinit var cluster: Cluster
    lateinit var interstitialLoader: InterstitialAdManager
    /**
     * Favourite and trash clusters get no banner and no interstitial.
     */
    val isFavOrTrash: Boolean
        get() = cluster.isFav || cluster.isTrash

    override val folderName: String
        get() = cluster.node()

    override fun getDefaultColumnCount(): Int {
        return viewModel.listAdapter.items.size
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "cluster" extra throws NullPointerException here, and JSON that Cluster.from
        // cannot parse throws IllegalArgumentException, so the rest of onCreate never runs with
        // cluster unset.
        val clusterJson = intent.getStringExtra("cluster")!!
        cluster = Cluster.from(clusterJson) ?: throw IllegalArgumentException("cluster not found in extras")
        if (!PremiumChecker.isPremium() && !isFavOrTrash) {
            val bannerController = if (PremiumChecker.isPremium()) null else BannerAdController(lifecycle, viewBinding.bannerAds)
            bannerController?.visible?.observe(this) { }
            // The list's bottom margin is raised to 64 only when the banner is shown; otherwise
            // the banner view is hidden.
            viewModel.recyclerViewBottomMargin = 64
        } else {
            viewBinding.bannerAds.root.visibility = View.GONE
        }
        selectablePlugin.registerObservers()
        if (!isFavOrTrash) {
            // The ad is loaded ahead of time only when the manager reports that one is due.
            if (interstitialLoader.shouldShowAd()) {
                interstitialLoader.loadAd()
            }
        }
        selectablePlugin.menuRes = R.menu.media_selection_menu_folder
        logMessage("open_cluster: ${cluster.name}")
        // Only custom clusters let the title open a menu.
        if (cluster.isCustom) {
            viewBinding.title.setOnClickListener(ClusterMenuClickListener(cluster, this, 0))
        }
        viewBinding.search.setOnClickListener(ClusterClickListener(this, 0))
        viewBinding.sort.setOnClickListener(ClusterMenuClickListener(cluster, this, 1))
        viewBinding.more.visibility = if (!isPickIntent) View.VISIBLE else View.GONE
        viewBinding.more.setOnClickListener(ClusterMenuClickListener(this, cluster))
        viewBinding.home.setOnClickListener(ClusterClickListener(this, 1))
        viewBinding.title.text = cluster.name
        supportFragmentManager.beginTransaction()
            .add(R.id.fragmentBox, viewModel, "cluster_fragment")
            .commit()
        // The cover box is tappable only outside pick mode and only for clusters that are not
        // folder duplicates.
        if (!isPickIntent && !cluster.isFolderDuplicate) {
            viewBinding.coverBox.setOnClickListener(ClusterClickListener(this, 2))
        }
        // With no cover path, the cover view is left as it is.
        if (cluster.coverPath != null) {
            viewBinding.cover.loadFileThumbnail(File(cluster.coverPath!!)) { }
        }
        // A changed media list refreshes the cluster's summary and cover.
        viewModel.mediaState().observe(this) { items ->
            loadMedia(items)
            updateFolderCover(items, cluster)
        }
        // The listed broadcast actions are tied to this lifecycle and handled by a
        // ClusterActionHandler built with 1.
        EntitlementObserver(
            lifecycle, arrayOf(
                "update_all", "select_all", "select_newest", "select_oldest", "cluster_deleted"
            ), ClusterActionHandler(this, 1)
        )
        supportFragmentManager.setFragmentResultListener(
            "cluster_renamed", this,
            ClusterFolderListener(this)
        )
        selectionHelper.collectFlow(this) { ClusterActionHandler(this@ClusterActivity, 0)(Unit) }
        // Back is taken over entirely by a ClusterActionHandler built with 2.
        onBackPressedDispatcher.addCallback(this) { ClusterActionHandler(this@ClusterActivity, 2)(Unit) }
    }

    override fun onChanged(value: Boolean) { }

    /**
     * The shared-element setup is deferred until the fragment is attached, through
     * CallbackDispatcher.
     */
    override fun prepareSharedElement(item: Media, callback: RotationInfo) {
        val fragment = viewModel
        fragment.runWhenAttached(CallbackDispatcher(fragment, item, callback, 7))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home goes through the back dispatcher, so the callback registered in onCreate
            // handles it as well.
            android.R.id.home -> {
                this.onBackPressedDispatcher.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }


    companion object {
        const val DEFAULT_MODE = 0
    }
}
