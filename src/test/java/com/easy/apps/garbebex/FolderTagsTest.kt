/*
 * Robolectric tests of folder-area settings and how the lists follow them. They cover the folder
 * filter's exclude tree hiding and restoring a folder, creating a tag from the picker and then
 * searching by it, saving a grid appearance for one folder, and editing a collection from its own
 * screen. Shared helpers start the main screen, wait until the folders page lists Trip, and build
 * FolderActivity from the intent a tile tap starts. Where the real gesture would need a popup or a
 * tree node's view, the tests call the app's listeners and fragments directly. They then wait with
 * until on the view model, preferences or caches that the step changes.
 */
package com.easy.apps.garbebex

import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.ListView
import androidx.recyclerview.widget.GridLayoutManager
import app.dispatch3.MultiCallback
import app.gallery.ui.FolderSelectionFragment
import app.gallery2.CreateClusterDialog
import app.gallery2.FolderSelectionDialog
import app.gallery2.InterstitialFragment
import app.gallery2.TagPickDialog
import app.pages.FolderFragment
import app.gallery.ui.navigateToMediaGalleryFragment
import app.gallery.sendBroadcast
import app.rename.NewTagDialog
import com.easy.apps.garbebex.activity.ClusterActivity
import com.easy.apps.garbebex.activity.FolderActivity
import com.easy.apps.garbebex.activity.main.MainActivity
import com.easy.apps.garbebex.databinding.DialogAppearanceBinding
import com.easy.apps.garbebex.databinding.DialogCreateClusterBinding
import com.easy.apps.garbebex.databinding.DialogFolderIncludeExcludeBinding
import com.easy.apps.garbebex.databinding.PageFragmentBinding
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import renmero.items.Cluster
import renmero.items.Folder
import renmero.items.Item
import renmero.items.Media
import renmero.repo.pref_media_cache.PrefCluster

/** Folder-area jobs: include/exclude tree, tags and tag search, folder appearance, collection edit. */
@RunWith(RobolectricTestRunner::class)
class FolderTagsTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun host() {
        val store = Host.prepare()
        Host.writePng("DCIM/Camera/a.png", 8, 8, 0xff0000)
        Host.writePng("DCIM/Camera/b.png", 8, 8, 0x00ff00)
        Host.writePng("Pictures/Trip/c.png", 8, 8, 0x0000ff)
        store.scan()
        shadowOf(app).grantPermissions(*StartApp.MEDIA_PERMISSIONS)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Sorted file names, so the grid's order does not matter: for example, [b.png, a.png] reads as
     * [a.png, b.png].
     */
    private fun names(items: List<Item>) = items.filterIsInstance<Media>().map { File(it.path).name }.sorted()

    private fun lay(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 1920)
    }

    /**
     * Returns the main screen together with its folders page once the page lists Trip.
     */
    private fun foldersPage(): Pair<MainActivity, FolderFragment> {
        val main = Host.startFromSplash<MainActivity>()
        main.findViewById<View>(R.id.folders).performClick()
        var page: FolderFragment? = null
        until {
            page = main.supportFragmentManager.findFragmentByTag("f1") as? FolderFragment
            page?.folderViewModel?.folders?.any { it is Folder && it.name == "Trip" } == true
        }
        return main to page!!
    }

    /** The folders page tile of [name] tapped: the folder screen it opens, its media listed. */
    private fun openFolder(name: String): FolderActivity {
        val (main, page) = foldersPage()
        page.onFolderClick(page.folderViewModel.folders.filterIsInstance<Folder>().first { it.name == name })
        // Robolectric only records the intent onFolderClick starts, so that intent is built into
        // the activity here.
        val screen = Robolectric.buildActivity(FolderActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        until { screen.viewModel.listAdapter.items.any { it is Media } }
        return screen
    }

    @Test
    fun excludedInTreeLeavesFoldersPageAndUncheckedComesBack() {
        val (main, page) = foldersPage()
        // Reads the page's folder names at each call, so that the waits below see later changes.
        fun names() = page.folderViewModel.folders.filterIsInstance<Folder>().map { it.name }
        val trip = page.folderViewModel.folders.filterIsInstance<Folder>().first { it.name == "Trip" }.path
        // the main menu's folder filter opens the tree dialog; its exclude page's Trip node set, then confirm
        fun excludeTrip(checked: Boolean) {
            main.onOptionsItemSelected(RoboMenuItem(R.id.folderFilter))
            idle()
            val dialog = main.supportFragmentManager.findFragmentByTag("select_folders") as FolderSelectionDialog
            // the exclude page, reached by its tab
            dialog.requireView().findViewById<View>(R.id.exclude).performClick()
            val pages = DialogFolderIncludeExcludeBinding.bind(dialog.requireView())
            // Index 1 of the dialog's pager is the exclude page.
            assertEquals(1, pages.viewPager.currentItem)
            assertEquals(app.getString(R.string.msg_select_exclude_folders), pages.title.text.toString())
            var tree: FolderSelectionFragment? = null
            until {
                // Laying the dialog out lets its pager create the tree page tagged f1.
                dialog.view?.let { lay(it) }
                tree = dialog.childFragmentManager.findFragmentByTag("f1") as? FolderSelectionFragment
                tree?.treeView?.allNodes?.any { it.nodeId == trip } == true
            }
            // Checks or unchecks Trip's node by calling the tree's callback with an empty list as
            // its second argument.
            tree!!.onItemChecked(tree!!.treeView!!.allNodes.first { it.nodeId == trip }, arrayListOf(), checked)
            // The dialog's exclude list follows the call: the Trip path when checked, and empty
            // when unchecked.
            until { dialog.selectedFoldersExclude == if (checked) listOf(trip) else emptyList<String>() }
            dialog.requireView().findViewById<View>(R.id.confirm).performClick()
        }
        excludeTrip(true)
        until { "Trip" !in names() && "Camera" in names() }
        // Confirm saves the exclusion in prefScanFolders, and the folders page drops Trip while
        // keeping Camera.
        assertEquals(listOf(trip), main.prefScanFolders.excludeFolders)
        excludeTrip(false)
        // Unchecking and confirming again brings Trip back.
        until { "Trip" in names() }
    }

    @Test
    fun newTagFromPickerThenTagSearchListsOnlyTaggedMedia() {
        val screen = openFolder("Camera")
        val a = screen.viewModel.listAdapter.items.filterIsInstance<Media>().first { it.path.endsWith("a.png") }
        screen.selectablePlugin.selection.updateSelection(mutableListOf(a.path))
        until { screen.selectablePlugin.actionMode != null }
        screen.selectablePlugin.actionModeCallback.onActionItemClicked(screen.selectablePlugin.actionMode!!, RoboMenuItem(R.id.tag))
        // searchMode separates the picker opened from the selection (false) from the one opened by
        // the search bar (true).
        fun picker(search: Boolean) = screen.supportFragmentManager.fragments.filterIsInstance<TagPickDialog>()
            .firstOrNull { it.searchMode == search && it.binding != null }
        until { picker(false) != null }
        // the picker's first chip, "add", opens the new-tag dialog
        picker(false)!!.binding!!.tagBox.getChildAt(0).performClick()
        idle()
        val newTag = screen.supportFragmentManager.findFragmentByTag("new_tag") as NewTagDialog
        // Typed with spaces around it, yet the stored tag must be exactly "sea", so the name is
        // trimmed.
        newTag.binding.editText.setText(" sea ")
        newTag.binding.positive.performClick()
        until { picker(false)!!.getSelectedTags().any { it.text == "sea" && it.isChecked } }
        picker(false)!!.binding!!.save.performClick()
        until { runBlocking { screen.tagsMediaCache.loadMediaByPath(a.path) }?.tags == listOf("sea") }
        // The selection's action mode is ended before the search bar is opened.
        screen.selectablePlugin.actionMode?.finish()
        // the search bar's tags button: the picker in search mode, "sea" checked
        screen.binding().search.performClick()
        screen.searchMenuPlugin.actionMode!!.customView!!.findViewById<View>(R.id.tags).performClick()
        until { picker(true) != null }
        // In search mode, checking a chip filters the grid with no save step.
        picker(true)!!.getSelectedTags().first { it.text == "sea" }.isChecked = true
        // Only a.png carries the tag, so b.png drops out.
        until { names(screen.viewModel.listAdapter.items) == listOf("a.png") }
    }

    @Test
    fun folderAppearanceIsSavedForTheFolderAndGridFollows() {
        val screen = openFolder("Camera")
        // The more-menu handler is called directly with its appearance row, which shows the sheet
        // tagged "appearance".
        MultiCallback(12, screen).onMenuItemClick(RoboMenuItem(R.id.appearance))
        idle()
        val sheet = screen.supportFragmentManager.findFragmentByTag("appearance") as InterstitialFragment
        // f0 is the sheet's first page, which holds the media appearance controls.
        until { sheet.childFragmentManager.findFragmentByTag("f0")?.view != null }
        val media = sheet.childFragmentManager.findFragmentByTag("f0")!!.requireView()
        media.findViewById<View>(R.id.colCount5).performClick()
        // With this box checked the choice is stored for this folder, under folderName in
        // mediaAppearanceCache.
        media.findViewById<CompoundButton>(R.id.saveAppearForGroup).isChecked = true
        DialogAppearanceBinding.bind(sheet.requireView()).confirm.performClick()
        until { screen.mediaAppearanceCache.containFor(screen.folderName) }
        assertEquals(5, screen.mediaAppearanceCache.getAppearance(screen.folderName).mediaColumnCount)
        val recycler = (screen.viewModel.binding as PageFragmentBinding).recycler
        // The grid's span count follows the saved five columns.
        until { (recycler.layoutManager as GridLayoutManager).spanCount == 5 }
    }

    @Test
    fun collectionScreenEditRowSavesRulesAndBackFinishes() {
        PrefCluster(app).add(Cluster.CustomCluster().apply { name = "Trips" })
        until { runBlocking { PrefCluster(app).getClusters() }.any { it.name == "Trips" } }
        // the collections page lists it; its tile opens the collection screen (ClusterClickHandler)
        val main = Host.startFromSplash<MainActivity>()
        main.findViewById<View>(R.id.collections).performClick()
        var trips: Cluster? = null
        until {
            val page = main.supportFragmentManager.findFragmentByTag("f2") as? app.pages.ClusterPageFragment
            trips = page?.clustersAdapter()?.items?.filterIsInstance<Cluster>()?.firstOrNull { it.name == "Trips" }
            trips != null
        }
        // Opens the collection screen as its tile would, and the recorded intent is built into the
        // activity.
        main.navigateToMediaGalleryFragment(trips!!)
        val screen = Robolectric.buildActivity(ClusterActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The new collection has no rules yet, so it lists all three media.
        until { names(screen.viewModel.listAdapter.items).size == 3 }
        screen.viewBinding.more.performClick()
        // the shown popup's "edit" row
        fun listIn(v: View): ListView? = v as? ListView
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listIn(g.getChildAt(it)) } }
        // Same depth-first ListView search as for the folder screen's popup, giving null where
        // none is found.
        val list = listIn(shadowOf(app).latestPopupWindow.contentView)!!
        list.performItemClick(null, (0 until list.adapter.count).first { (list.adapter.getItem(it) as android.view.MenuItem).itemId == R.id.edit }, 0)
        idle()
        val dialog = screen.supportFragmentManager.findFragmentByTag("create_cluster") as CreateClusterDialog
        until { dialog.view != null }
        DialogCreateClusterBinding.bind(dialog.requireView()).apply {
            nameEdittext.setText("Sea")
            nameFilterEditText.setText("a.")
            // The new name and the "a." filter are saved together, so only a.png stays listed.
            confirm.performClick()
        }
        until { names(screen.viewModel.listAdapter.items) == listOf("a.png") }
        // a later refresh keeps the new name
        sendBroadcast("update_all")
        until { screen.viewBinding.title.text.toString() == "Sea" }
        // back: the interstitial's turn (the ads stand-in loads none), then the screen closes
        screen.onBackPressedDispatcher.onBackPressed()
        // isFinishing becomes true once back has gone past the interstitial.
        until { screen.isFinishing }
    }
}
