/*
 * Shows one folder's media page: the folder is parsed from the launching intent, and a
 * PageFragment is created lazily and placed in fragmentBox. The fragment's observed list then
 * drives the folder summary, the cover and the empty view. Toolbar clicks, broadcast actions and
 * media store refreshes are routed to FolderToolbarClickListener and FolderEventHandler objects,
 * each built with this activity and a kind number. `folder` is lateinit, so folderName and
 * currentNode must not be read before onCreate assigns it.
 */
package com.easy.apps.garbebex.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.commitNow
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
import app.task.TaskRunner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.widget.ImageView
import app.rename.CallbackDispatcher
import transform.RotationInfo
import gallery.thumbnail.loadFileThumbnail
import app.billing.EntitlementObserver
import app.gallery.ui2.ManagedFolderActivityBase
import app.gallery.ui2.FolderToolbarClickListener
import app.gallery.ui2.ResultHandler
import app.gallery.ui2.FolderEventHandler
import app.gallery.ui2.FolderScanTask
import media.cleanup

class FolderActivity : ManagedFolderActivityBase(1), FolderFragmentHost {

    @JvmField
    var prefTypes: PrefTypes? = null
    lateinit var folder: Folder

    override val folderName: String
        get() = folder.node()

    var pendingUpdate = false
    var deleteMedias = false
    /**
     * Despite its name this is the hosted PageFragment, made on first access by TaskRunner kind 9.
     * Its own viewModel property is the data source observed below.
     */
    val viewModel: PageFragment by lazy { TaskRunner(9, this).invoke() as PageFragment }

    val contentLoader = PickerLauncher(this, FolderEventHandler(this, 5))

    override fun openMedia(media: Media, view: ImageView?) {
        viewModel.runWhenAttached { viewModel.openMedia(media, view) }
    }

    override fun currentNode(): String = folder.node()

    /**
     * No result is awaited: CoverActivity gets the folder's string form as "group_item" under
     * ACTION_PICK.
     */
    fun pickCover() {
        val coverIntent = Intent(this, CoverActivity::class.java)
        coverIntent.action = Intent.ACTION_PICK
        coverIntent.putExtra("group_item", folder.toString())
        startActivity(coverIntent)
    }

    override fun onSelectionModeChanged(active: Boolean) {}

    /**
     * The count is the size of the selection plugin's stored paths, so it is 0 when nothing is
     * selected.
     */
    override fun selectionCount(): Int = selectablePlugin.selection.paths().size

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back always finishes the activity; this callback does nothing else first.
        onBackPressedDispatcher.addCallback(this) { finish() }
        selectablePlugin.registerObservers()

        // A missing or unparsable folder aborts onCreate with an exception, so the screen never
        // opens without a folder.
        folder = Folder.fromJson(intent)
            ?: throw IllegalArgumentException("folder path not found in extras")

        if (PremiumChecker.isPremium()) {
            binding().bannerAds.root.visibility = View.GONE
        } else {
            val bannerAdController =
                if (PremiumChecker.isPremium()) null
                else BannerAdController(lifecycle, binding().bannerAds)
            bannerAdController?.visible?.observe(this) { }
            // Non-premium users get a banner, and the page's list gets a bottom margin of 64 to
            // leave room for it.
            viewModel.recyclerViewBottomMargin = 64
        }

        binding().sdCardIcon.visibility = if (folder.isOnSD) View.VISIBLE else View.GONE
        selectablePlugin.menuRes = R.menu.media_selection_menu_folder
        logMessage("open_folder")

        // All five toolbar buttons share one listener class, told apart by kinds 0 to 4.
        binding().title.setOnClickListener(FolderToolbarClickListener(this, 0))
        binding().search.setOnClickListener(FolderToolbarClickListener(this, 1))
        binding().sort.setOnClickListener(FolderToolbarClickListener(this, 2))
        // In pick mode the more button is hidden, and the cover below is not clickable.
        binding().more.visibility = if (pickIntent) View.GONE else View.VISIBLE
        binding().more.setOnClickListener(FolderToolbarClickListener(this, 3))
        binding().home.setOnClickListener(FolderToolbarClickListener(this, 4))
        binding().title.text = folder.name
        // commitNow attaches the fragment synchronously, so it is in place before the observers
        // below are registered.
        supportFragmentManager.commitNow {
            replace(R.id.fragmentBox, viewModel, "folder_fragment")
        }

        if (!pickIntent)
            binding().coverBox.setOnClickListener { pickCover() }

        if (folder.coverPath != null) {
            binding().cover.loadFileThumbnail(File(folder.coverPath!!)) { }
        }

        // A changed media list refreshes the folder's summary and cover, and hides the empty view once media are listed.
        viewModel.viewModel.observeFolders(this) { items ->
            if (items.any { it is Media }) binding().emptyFolder.visibility = View.GONE
            loadMedia(items)
            updateFolderCover(items, folder)
        }

        // The observer is tied to the lifecycle; FolderEventHandler kind 1 acts on each action.
        EntitlementObserver(lifecycle, arrayOf("update_all", "select_all", "close_folder", "folder_deleted"), FolderEventHandler(this, 1))

        // After each MediaStore refresh the page reloads (FolderEventHandler kind 2).
        selectionHelper.collectFlow(this, FolderEventHandler(this, 2))
        // Opened from another app, no main screen has scanned the media store: each source reloads once.
        lifecycleScope.launch { selectionHelper.cleanup() }

        // An empty folder shows the empty view, whose click picks media to add.
        lifecycleScope.launch(Dispatchers.IO) { FolderScanTask(this@FolderActivity).run() }
    }

    override fun prepareSharedElement(exit_media: Media, rotationInfo: RotationInfo) {
        viewModel.runWhenAttached(CallbackDispatcher(viewModel, exit_media, rotationInfo, 7))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Home finishes the activity, yet the item still goes to super, which supplies the return
        // value.
        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    /** RenameFolderDialog's "folder_renamed" result: the screen follows the new path. */
    override fun onFolderRenamed(result: Bundle) = ResultHandler(this, 1).onFragmentResult("folder_renamed", result)

    /**
     * Only the path changes: the new Folder keeps the old cover path and group data. The title and
     * the intent's "folder" extra are then updated before "update_all" is broadcast.
     */
    override fun onUpdateAll(path: String) {
        folder = Folder(
            path,
            folder.coverPath,
            folder.groupData
        )
        binding().title.text = folder.name
        // The page's view model follows the new path and reloads.
        viewModel.viewModel.setFolderPath(path)
        intent.putExtra("folder", folder.toString())
        sendBroadcast("update_all")
    }

}
