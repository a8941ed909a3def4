package com.easy.apps.garbebex.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import renmero.items.Folder
import renmero.items.Media
import renmero.prefs.PrefTypes
import com.easy.apps.garbebex.R
import ads.BannerAdController
import app.billing.PremiumChecker
import app.gallery.logMessage
import app.gallery.pickIntent
import app.gallery.sendBroadcast
import app.gallery.picker.PickerLauncher
import java.io.File
import app.gallery.ui.FolderFragmentHost
import app.gallery.ui.PageFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import n7.OpenOptions
import gallery.thumbnail.loadThumb
import tc.BroadcastObserver
import app.gallery.ui2.ManagedFolderActivityBase

class FolderActivity : ManagedFolderActivityBase(1), FolderFragmentHost {

    var prefTypes: PrefTypes? = null
    lateinit var folder: Folder

    var pendingUpdate = false
    val viewModel: PageFragment by lazy { PageFragment() }

    val contentLoader = PickerLauncher(this) { }

    override fun openMedia(media: Media, options: OpenOptions) {
        viewModel.runWhenReady { viewModel.openMedia(media, options) }
    }

    override fun currentNode(): String = folder.node()

    fun pickCover() {
        val coverIntent = Intent(this, CoverActivity::class.java)
        coverIntent.action = Intent.ACTION_PICK
        coverIntent.putExtra("group_item", folder.toString())
        startActivity(coverIntent)
    }

    override fun onSelectionModeChanged(active: Boolean) {}

    override fun selectionCount(): Int = viewModel.mediaData().selection.size

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this) { finish() }
        folderUi.setup()

        // Launching without a parsable folder in the intent crashes the activity here. onUpdateAll
        // later rewrites the "folder" extra with the renamed folder.
        folder = Folder.fromJson(intent)
            ?: throw IllegalArgumentException("folder path not found in extras")

        if (PremiumChecker.isPremium()) {
            binding().bannerAds.root.visibility = View.GONE
        } else {
            val bannerAdController =
                if (PremiumChecker.isPremium()) null
                else BannerAdController(lifecycle, binding().bannerAds)
            bannerAdController?.visible?.observe(this) { }
            // Leaves 64 units at the bottom of the list for the banner, only when it is shown.
            viewModel.reserveBottomSpace(64)
        }

        binding().sdCardIcon.visibility = if (folder.isOnSD) View.VISIBLE else View.GONE
        folderUi.defaultMenuHolderId = R.menu.media_selection_menu_folder
        logMessage("open_folder")

        binding().title.setOnClickListener { }
        binding().search.setOnClickListener { }
        binding().sort.setOnClickListener { }
        binding().more.visibility = if (pickIntent) View.GONE else View.VISIBLE
        binding().more.setOnClickListener { }
        binding().home.setOnClickListener { finish() }
        binding().title.text = folder.name
        // Uses replace rather than add, so after recreation the restored fragment is swapped for
        // this instance instead of stacking under it.
        supportFragmentManager.commit {
            replace(R.id.fragmentBox, viewModel, "folder_fragment")
        }

        // Cover picking is disabled when the screen was opened to pick content.
        if (!pickIntent)
            binding().coverBox.setOnClickListener { pickCover() }

        if (folder.coverPath != null) {
            binding().cover.loadThumb(File(folder.coverPath!!)) { }
        }

        viewModel.mediaData().observe(this) { }

        // The observer is tied to the lifecycle. Only "close_folder" and "folder_deleted" are
        // acted on; the other registered actions are ignored here.
        BroadcastObserver(lifecycle, arrayOf("update_all", "select_all", "close_folder", "folder_deleted")) { action ->
            when (action) {
                "close_folder", "folder_deleted" -> finish()
            }
        }

        mediaStoreLive.observe(this) { }

        lifecycleScope.launch(Dispatchers.IO) { }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Finishes but still passes the item to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Rebuilds the folder under the new path but keeps its cover and group data. The "update_all"
     * it broadcasts reaches this activity's own observer too, which ignores that action, so it
     * does not loop.
     */
    override fun onUpdateAll(path: String) {
        folder = Folder(
            path,
            folder.coverPath,
            folder.groupData
        )
        binding().title.text = folder.name
        viewModel.folderName = path
        viewModel.filterQuery = null
        viewModel.mediaData().load(path)
        intent.putExtra("folder", folder.toString())
        sendBroadcast("update_all")
    }

}
