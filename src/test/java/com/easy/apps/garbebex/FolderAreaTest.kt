package com.easy.apps.garbebex

import android.app.AppOpsManager
import android.os.Bundle
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.pages.FolderFragment
import app.dispatch3.MultiCallback
import app.pages.FolderMenuClickListener
import app.rename.RenameFolderDialog
import com.easy.apps.garbebex.activity.FolderActivity
import android.os.Environment
import java.io.File
import renmero.prefs.PrefSettings
import renmero.repo.pref_media_cache.PrefPinnedFolders
import org.robolectric.Robolectric
import com.easy.apps.garbebex.activity.main.MainActivity
import hoststubs.MediaStoreStandIn
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import androidx.fragment.app.FragmentActivity
import app.gallery.ui2.TrashMenuClickListener
import com.easy.apps.garbebex.activity.CoverActivity
import renmero.repo.pref_media_cache.PreGroupCoverCache
import app.rename.RenameClusterDialog
import com.easy.apps.garbebex.activity.ClusterActivity
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch
import app.clusters.FolderStore
import renmero.items.Cluster
import renmero.repo.pref_media_cache.PrefCluster
import com.easy.apps.garbebex.activity.FolderSelectActivity
import com.easy.apps.garbebex.activity.TrashActivity
import renmero.items.Media
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** Folder, collection, trash, cover and folder-picker jobs, each from the app's start. */
@RunWith(RobolectricTestRunner::class)
class FolderAreaTest {
    /**
     * Read on each access, so it is the application of the test now running, cast to the app's own
     * class.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * Assigned in host before each test; tests that write more files call its scan so the provider
     * sees them too.
     */
    private lateinit var store: MediaStoreStandIn
    /**
     * Action names in arrival order, filled by the receiver that host registers; JUnit makes a new
     * instance for each test, so a test never sees an earlier test's broadcasts.
     */
    private val broadcasts = mutableListOf<String>()

    @Before
    fun host() {
        // store is assigned before scan is called on it below.
        store = Host.prepare()
        // This gives two folders: Camera with two pictures and Trip with one, which the tests
        // below open, rename, delete and hide.
        Host.writePng("DCIM/Camera/a.png", 8, 8, 0xff0000)
        Host.writePng("DCIM/Camera/b.png", 8, 8, 0x00ff00)
        Host.writePng("Pictures/Trip/c.png", 8, 8, 0x0000ff)
        // scan turns the written files into MediaStore rows, which rows() then reads.
        store.scan()
        shadowOf(app).grantPermissions(*StartApp.MEDIA_PERMISSIONS)
        // the user has granted all-files access
        shadowOf(app).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        // The app-op mode is set as well as the permission, because all-files access is checked
        // through AppOpsManager and not through the permission grant alone.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED,
        )
        // Only these five actions are recorded; the tests assert on folder_deleted,
        // cluster_deleted and update_all.
        val filter = android.content.IntentFilter().apply {
            listOf("folder_deleted", "folder_renamed", "cluster_renamed", "cluster_deleted", "update_all").forEach { addAction(it) }
        }
        LocalBroadcastManager.getInstance(app).registerReceiver(object : android.content.BroadcastReceiver() {
            // action!! holds because the filter only lets through intents whose action is one of
            // the listed ones.
            override fun onReceive(c: android.content.Context, i: android.content.Intent) { broadcasts += i.action!! }
        }, filter)
    }

    /**
     * Returns the _data path of each files row. When trashed is true it passes MATCH_ONLY and so
     * lists trashed rows only; otherwise no match argument is given and the provider's default set
     * is returned, which the tests treat as the untrashed rows.
     */
    private fun rows(trashed: Boolean): List<String> =
        app.contentResolver.query(
            MediaStore.Files.getContentUri("external"), arrayOf("_data"),
            Bundle().apply { if (trashed) putInt(MediaStore.QUERY_ARG_MATCH_TRASHED, MediaStore.MATCH_ONLY) }, null,
        )!!.use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    /** The main screen's folders page with [name]'s tile; [then] gets the page and the folder. */
    private fun folderPage(name: String): Pair<FolderFragment, renmero.items.Folder> {
        // Starting from the splash screen runs the app's usual start path; the tap on the folders
        // tab then brings up the folders page.
        val main = Host.startFromSplash<MainActivity>()
        main.findViewById<View>(R.id.folders).performClick()
        var page: FolderFragment? = null
        until {
            // The page is looked up by tag f1 on each check because it may not be attached yet;
            // the condition holds only once its list holds a Folder with the wanted name.
            page = main.supportFragmentManager.findFragmentByTag("f1") as? FolderFragment
            page?.folderViewModel?.folders?.any { it is renmero.items.Folder && it.name == name } == true
        }
        // After the wait page is non-null and a matching Folder exists, so first finds it; if two
        // folders share the name, the first in list order is returned.
        return page!! to page!!.folderViewModel.folders.filterIsInstance<renmero.items.Folder>().first { it.name == name }
    }

    /** FolderActivity opened as a tap on [name]'s tile opens it. */
    private fun openFolder(name: String): FolderActivity {
        val (page, folder) = folderPage(name)
        // Robolectric records started activities without launching them, so the intent from
        // onFolderClick is read back and used to build FolderActivity by hand.
        page.onFolderClick(folder)
        val intent = shadowOf(page.requireActivity()).nextStartedActivity
        val screen = Robolectric.buildActivity(FolderActivity::class.java, intent).setup().get()
        // Idling runs the tasks posted to the main looper during setup before the screen is
        // returned.
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    fun folderTitleRenamesFolderAndScreenShowsNewName() {
        // root is the directory Host writes into, so File(root, ...) paths match the pin and cover
        // keys the test asserts on.
        val root = Environment.getExternalStorageDirectory()
        // a pinned folder whose name starts with the renamed one's keeps its pin
        val pins = PrefPinnedFolders(app)
        runBlocking { listOf("Pictures/Trip", "Pictures/Trip2").forEach { pins.add(File(root, it).path) } }
        val screen = openFolder("Trip")
        // and its chosen cover, a picture inside it, follows it
        val (trip, holiday) = listOf("Pictures/Trip", "Pictures/Holiday").map { File(root, it).path }
        // The cover is keyed by the folder path, with the picture's full path as its value, and is
        // set after the screen has opened.
        PreGroupCoverCache.instance!!.setCover(trip, "$trip/c.png")
        // The title tap shows RenameFolderDialog under tag set_name; idling commits that fragment
        // so the lookup by tag finds it.
        screen.binding().title.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.findFragmentByTag("set_name") as RenameFolderDialog
        dialog.binding.editText.setText("Holiday")
        dialog.binding.positive.performClick()
        // The new title is the sign the rename has finished; the checks after it expect the file
        // moved on disk and its MediaStore row updated.
        until { screen.binding().title.text == "Holiday" }
        assertTrue(File(root, "Pictures/Holiday/c.png").exists())
        assertTrue(rows(false).any { it.endsWith("Pictures/Holiday/c.png") })
        // The pin list is compared in order: Holiday first, then the untouched Trip2.
        assertEquals(listOf("Pictures/Holiday", "Pictures/Trip2").map { File(root, it).path }, runBlocking { pins.getFolderPaths() })
        // Waited on, not asserted, since the cover map may change after the title does.
        until { PreGroupCoverCache.instance!!.getCoverMap()[holiday] == "$holiday/c.png" }
    }

    @Test
    fun folderWhoseNameBeginsWithAnotherInOtherCaseKeepsItsSpelling() {
        // screen is a case-insensitive prefix of Screenshots; the test checks that the Screenshots
        // tile's path still holds e.png, which is written only under Screenshots.
        Host.writePng("Pictures/screen/d.png", 8, 8, 0xffffff)
        Host.writePng("Pictures/Screenshots/e.png", 8, 8, 0xffffff)
        store.scan()
        val (_, shots) = folderPage("Screenshots")
        assertTrue(File(shots.path, "e.png").exists())
    }

    @Test
    fun storeRemovalsArePublishedAsANewCache() {
        // The source comes from the main screen and is awaited so its first cache is loaded before
        // collecting starts.
        val source = Host.startFromSplash<MainActivity>().storeMediaSource
        runBlocking { source.awaitReady() }
        val seen = java.util.concurrent.CopyOnWriteArrayList<Set<String>>()
        // Unconfined runs the collector on the thread that emits, so each new cache is recorded as
        // it is published; the copy-on-write list lets the test read seen while the collector adds
        // to it.
        val collector = kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.Unconfined) {
            source.dataFlow.collect { cache -> seen += cache.allMedia.map { it.name }.toSet() }
        }
        // a folder's media, as a folder delete drops them, then one picture, as a media delete does
        runBlocking { source.refreshFolder(File(Environment.getExternalStorageDirectory(), "Pictures/Trip").path) }
        // seen is the failure message so all recorded sets show. A set must lack c.png yet keep
        // a.png, proving that only Trip's media was removed.
        assertTrue(seen.toString(), seen.any { "c.png" !in it && "a.png" in it })
        // applyChanges gets only a.png's Media; a later set must drop a.png and keep b.png.
        runBlocking { FolderStore.applyChanges(source, source.data.allMedia.filter { it.name == "a.png" }) }
        assertTrue(seen.toString(), seen.any { "a.png" !in it && "b.png" in it })
        // The collector runs in GlobalScope, tied to no test, so it has to be cancelled by hand.
        collector.cancel()
    }

    @Test
    fun folderMenuDeleteMovesItsMediaToRecycleBin() {
        // Trashing moves c.png's row into the trashed set: it must show up with MATCH_ONLY and be
        // gone from the default query.
        val screen = deleteTripFromMenu()
        until { rows(true).any { it.endsWith("Trip/c.png") } }
        assertTrue(rows(false).none { it.endsWith("Trip/c.png") })
        // the emptied folder's screen closes
        until { "folder_deleted" in broadcasts && screen.isFinishing }
    }

    @Test
    fun folderMenuDeletePermanentlyRemovesItsMediaForGood() {
        // Set before the dialog is built; the test then expects the dialog to hold a
        // deletePermanently view, which choose clicks before the positive button.
        PrefSettings(app).isShowDeleteBtn = true
        deleteTripFromMenu { it.findViewById<View>(R.id.deletePermanently).performClick() }
        until { "folder_deleted" in broadcasts }
        // Gone from disk and absent from the trashed rows means the file was not sent to the
        // recycle bin.
        assertFalse(File(Environment.getExternalStorageDirectory(), "Pictures/Trip/c.png").exists())
        assertTrue(rows(true).none { it.endsWith("Trip/c.png") })
    }

    /** Trip's screen after its menu's Delete and the dialog's positive button, [choose] run on the dialog first. */
    private fun deleteTripFromMenu(choose: (android.app.Dialog) -> Unit = {}): FolderActivity {
        val screen = openFolder("Trip")
        screen.binding().more.performClick()
        // the popup's listener, as the "more" button sets it, given the chosen item
        MultiCallback(12, screen).onMenuItemClick(RoboMenuItem(R.id.delete))
        var dialog: DialogFragment? = null
        // The wait ends only once the positive button has a click listener, since performClick on
        // a view without one does nothing.
        until {
            dialog = screen.supportFragmentManager.findFragmentByTag("delete_folder") as? DialogFragment
            dialog?.dialog?.findViewById<View>(R.id.positive)?.hasOnClickListeners() == true
        }
        // choose runs before the positive click, so any option it sets applies to the delete.
        choose(dialog!!.dialog!!)
        dialog!!.dialog!!.findViewById<View>(R.id.positive).performClick()
        return screen
    }

    /** The recycle bin screen listing a.png and b.png, as a delete leaves them, and its options popup. */
    private fun trashMenu(): TrashActivity {
        // a.png and b.png are marked trashed by a direct provider update on is_trashed, matched by
        // file name suffix, without going through the app's own delete.
        for (name in listOf("a.png", "b.png"))
            app.contentResolver.update(MediaStore.Files.getContentUri("external"),
                android.content.ContentValues().apply { put("is_trashed", 1) }, "_data LIKE ?", arrayOf("%/$name"))
        val trash = Robolectric.buildActivity(TrashActivity::class.java).setup().get()
        // Only Media items are counted; other kinds of list item are left out of the count of two.
        until { trash.trashFragment.listAdapter.items.count { it is Media } == 2 }
        trash.binding().more.performClick()
        return trash
    }

    /**
     * Idles the main looper so the dialog shown by the menu item is committed, then clicks the
     * positive button of the DialogFragment under tag; it throws if the fragment or its dialog is
     * missing.
     */
    private fun confirm(screen: FragmentActivity, tag: String) {
        shadowOf(Looper.getMainLooper()).idle()
        (screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.findViewById<View>(R.id.positive).performClick()
    }

    @Test
    fun trashRestoreAllPutsEveryMediaBack() {
        val trash = trashMenu()
        // the popup's listener, as the "more" button sets it, given the chosen item
        TrashMenuClickListener(false, trash).onMenuItemClick(RoboMenuItem(R.id.restoreAll))
        confirm(trash, "restore_all")
        // Once nothing is trashed, all three pictures must be back in the default query.
        until { rows(true).isEmpty() }
        assertEquals(3, rows(false).size)
    }

    @Test
    fun trashDeleteAllRemovesFilesForGood() {
        val trash = trashMenu()
        TrashMenuClickListener(false, trash).onMenuItemClick(RoboMenuItem(R.id.deleteAll))
        confirm(trash, "delete_all")
        until { rows(true).isEmpty() }
        val root = Environment.getExternalStorageDirectory()
        // a.png and b.png are gone from disk, and c.png, which was never trashed, is the only row
        // left.
        assertTrue(!File(root, "DCIM/Camera/a.png").exists() && !File(root, "DCIM/Camera/b.png").exists())
        assertEquals(listOf(true), rows(false).map { it.endsWith("Trip/c.png") })
    }

    @Test
    fun folderPickerReturnsChosenFolderToCaller() {
        // as the copy action starts the picker (ActionCallback)
        val intent = android.content.Intent(app, FolderSelectActivity::class.java).putExtra("title", app.getString(R.string.copy_to))
        // The picker's tree rows are matched by nodeId against absolute folder paths.
        val picker = Robolectric.buildActivity(FolderSelectActivity::class.java, intent).setup().get()
        /** The row of tree node [path], scrolled into view; null while the tree doesn't show it. */
        fun row(path: String): View? {
            // Returns null while the recycler is missing or the node is not listed, so callers can
            // wait on it. Otherwise it scrolls to the node and forces a measure and layout at 1080
            // by 1920, so that the view holder at that position is bound.
            val recycler = picker.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler) ?: return null
            val index = (recycler.adapter as? ui.listadapter.MediaAdapter)?.currentList?.indexOfFirst { it.nodeId == path } ?: -1
            if (index < 0) return null
            recycler.scrollToPosition(index)
            recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            recycler.layout(0, 0, 1080, 1920)
            return recycler.findViewHolderForAdapterPosition(index)?.itemView
        }
        val root = Environment.getExternalStorageDirectory().absolutePath
        val dcim = File(root, "DCIM").absolutePath
        val camera = File(root, "DCIM/Camera").absolutePath
        // Old holds no pictures and exists only on disk; the test expects the tree to list it
        // anyway.
        val old = File(root, "DCIM/Camera/Old").apply { mkdirs() }.absolutePath
        // taps open the storage root, DCIM and Camera; a long press chooses Old, at the third level
        until { row(root) != null }
        row(root)!!.performClick()
        until { row(dcim) != null }
        row(dcim)!!.performClick()
        until { row(camera) != null }
        row(camera)!!.performClick()
        until { row(old) != null }
        row(old)!!.performLongClick()
        // The confirm button is waited on until enabled, which the long press on Old is expected
        // to cause.
        until { picker.findViewById<View>(R.id.confirmFolder).isEnabled }
        picker.findViewById<View>(R.id.confirmFolder).performClick()
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The result intent carries the chosen Folder, decoded by Folder.fromJson and compared by
        // path.
        val chosen = renmero.items.Folder.fromJson(shadowOf(picker).resultIntent)!!
        assertEquals(old, chosen.path)
    }

    @Test
    fun collectionTitleRenamesIt() {
        // a custom collection, as CreateClusterDialog stores it
        val cluster = Cluster.CustomCluster().apply { name = "Trips" }
        val clusters = PrefCluster(app)
        clusters.add(cluster)
        // add may finish in the background, so the test waits until getClusters lists Trips before
        // it opens the screen.
        until { runBlocking { clusters.getClusters() }.any { it.name == "Trips" } }
        // the intent openCluster builds
        val intent = android.content.Intent(app, ClusterActivity::class.java).putExtra("cluster", cluster.toString())
        val screen = Robolectric.buildActivity(ClusterActivity::class.java, intent).setup().get()
        screen.viewBinding.title.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.findFragmentByTag("set_name") as RenameClusterDialog
        dialog.binding.editText.setText("Summer")
        dialog.binding.positive.performClick()
        // title.text is a CharSequence, so toString is needed to compare it with a String.
        until { screen.viewBinding.title.text.toString() == "Summer" }
        val names = runBlocking { clusters.getClusters() }.map { it.name }
        // The rename must replace the stored name, not add a second collection beside the old one.
        assertTrue("Summer" in names && "Trips" !in names)
    }

    @Test
    fun folderDuplicatesListsSameContentFiles() {
        // a2.png is written with the same arguments as a.png, so their contents match; its
        // modified time is set 60,000 ms, one minute, ahead, making it the newer copy.
        Host.writePng("DCIM/Camera/a2.png", 8, 8, 0xff0000).setLastModified(System.currentTimeMillis() + 60_000)
        store.scan()
        val screen = openFolder("Camera")
        // The duplicates item starts ClusterActivity, and the recorded intent is used to build
        // that screen.
        MultiCallback(12, screen).onMenuItemClick(RoboMenuItem(R.id.duplicates))
        val intent = shadowOf(screen).nextStartedActivity
        val duplicates = Robolectric.buildActivity(ClusterActivity::class.java, intent).setup().get()
        // Exactly two Media are expected, a.png and a2.png; b.png and c.png have no copy.
        until { duplicates.viewModel.listAdapter.items.count { it is Media } == 2 }
        val listed = duplicates.viewModel.listAdapter.items.filterIsInstance<Media>().map { File(it.path).name }.sorted()
        assertEquals(listOf("a.png", "a2.png"), listed)
        // its selection menu's "select newest" picks each group's copies but the oldest
        val controller = duplicates.selectablePlugin
        // Starting selection first makes actionMode non-null for the menu click below.
        controller.selection.start()
        shadowOf(Looper.getMainLooper()).idle()
        controller.actionModeCallback.onActionItemClicked(controller.actionMode!!, RoboMenuItem(R.id.selectNewest))
        // Only a2.png, the newer of the pair, should end up selected.
        until { controller.selectedMedia().map { File(it.path).name } == listOf("a2.png") }
    }

    @Test
    fun coverChosenFromFolderMediaIsSaved() {
        // coverBox opens CoverActivity for this folder; its cover_select_fragment page lists the
        // folder's media.
        val folderScreen = openFolder("Camera")
        folderScreen.binding().coverBox.performClick()
        val intent = shadowOf(folderScreen).nextStartedActivity
        val cover = Robolectric.buildActivity(CoverActivity::class.java, intent).setup().get()
        val page = cover.supportFragmentManager.findFragmentByTag("cover_select_fragment") as app.gallery.ui.BasePageFragment
        until { page.listAdapter.items.count { it is Media } == 2 && cover.selectablePlugin.selectedMedia().isNotEmpty() }
        // the store's refresh after the media came in has run (each new list preselects again)
        var ticks = 0
        // ticks forces at least 16 checks before the load job's state counts, so posted refreshes
        // have time to run.
        until { ++ticks > 15 && cover.storeMediaSource.loadJob.isCompleted }
        // "use first item" turned on again keeps the first item; a tap on b.png picks it instead
        if (cover.binding().useFirstItem.isChecked) cover.binding().useFirstItem.performClick()
        cover.binding().useFirstItem.performClick()
        until { cover.binding().useFirstItem.isChecked && cover.selectablePlugin.selectedMedia().size == 1 }
        // b is captured before the tap so its coverUri can be compared with the saved cover.
        val b = page.listAdapter.items.filterIsInstance<Media>().first { it.path.endsWith("b.png") }
        tap(page, "b.png")
        until { !cover.binding().useFirstItem.isChecked }
        // After home closes the screen, the saved cover is read by the folder's node, and
        // update_all is expected among the broadcasts.
        cover.binding().home.performClick()
        until { cover.isFinishing }
        assertEquals(b.coverUri, PreGroupCoverCache.instance!!.getCover(folderScreen.folder.node()))
        assertTrue("update_all" in broadcasts)
    }

    @Test
    fun excludedFolderLeavesFoldersPageAndIncludedComesBack() {
        // The same exclude item toggles: with false it adds Trip's path to the excluded folders,
        // and with true it takes it out again.
        val (page, trip) = folderPage("Trip")
        fun names() = page.folderViewModel.folders.filterIsInstance<renmero.items.Folder>().map { it.name }
        // the tile popup's exclude item, as showFolderPopup sets it for a scanned folder
        FolderMenuClickListener(page, trip, false).onMenuItemClick(RoboMenuItem(R.id.exclude))
        // Camera must stay listed, so only Trip was dropped.
        until { "Trip" !in names() && "Camera" in names() }
        // Excluded folders are stored by full path, and Trip's is the only one.
        assertEquals(setOf(trip.path), page.prefScanFolders.excludeFolders.toSet())
        // and for an excluded one
        FolderMenuClickListener(page, trip, true).onMenuItemClick(RoboMenuItem(R.id.exclude))
        until { "Trip" in names() }
    }

    @Test
    fun collectionMenuDeleteRemovesIt() {
        // Unlike collectionTitleRenamesIt, this test drives the real popup: it finds the ListView
        // in the latest popup window and clicks the delete row by position.
        val cluster = Cluster.CustomCluster().apply { name = "Trips" }
        val clusters = PrefCluster(app)
        clusters.add(cluster)
        until { runBlocking { clusters.getClusters() }.any { it.name == "Trips" } }
        val intent = android.content.Intent(app, ClusterActivity::class.java).putExtra("cluster", cluster.toString())
        val screen = Robolectric.buildActivity(ClusterActivity::class.java, intent).setup().get()
        screen.viewBinding.more.performClick()
        // the shown popup's "delete" row
        val list = shadowOf(app).latestPopupWindow.contentView.let { find(it, android.widget.ListView::class.java).first() }
        // The row is found by item id, so the test does not depend on menu order.
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as android.view.MenuItem).itemId == R.id.delete }
        list.performItemClick(null, position, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.findFragmentByTag("delete_cluster") as DialogFragment
        until { dialog.dialog?.findViewById<View>(R.id.positive)?.hasOnClickListeners() == true }
        dialog.dialog!!.findViewById<View>(R.id.positive).performClick()
        // The test waits for both the stored collection to go and the cluster_deleted broadcast.
        until { runBlocking { clusters.getClusters() }.none { it.name == "Trips" } }
        until { "cluster_deleted" in broadcasts }
    }

    @Test
    fun hideFolderWritesNomediaAndLeavesFoldersPage() {
        val (page, trip) = folderPage("Trip")
        fun names() = page.folderViewModel.folders.filterIsInstance<renmero.items.Folder>().map { it.name }
        // hideSHow must write .nomedia into Trip's directory and take Trip off the folders page.
        FolderMenuClickListener(page, trip, false).onMenuItemClick(RoboMenuItem(R.id.hideSHow))
        until { File(trip.path, ".nomedia").exists() && "Trip" !in names() }
        assertTrue("Camera" in names())
        // "show hidden" lists it again, and the folders kept for the next start hold it
        page.requireActivity().onOptionsItemSelected(RoboMenuItem(R.id.showHided))
        until { "Trip" in names() }
        // The start_folders string in folders_cache, opened with mode 0 (private), must contain
        // Trip's path.
        until { app.getSharedPreferences("folders_cache", 0).getString("start_folders", "")!!.contains(trip.path) }
    }

    /**
     * Depth-first walk that returns every view of type under root, root included, in child order;
     * the children of a view that matches are not searched.
     */
    private fun <T : View> find(root: View, type: Class<T>): List<T> =
        if (type.isInstance(root)) listOf(type.cast(root)!!)
        else if (root is android.view.ViewGroup) (0 until root.childCount).flatMap { find(root.getChildAt(it), type) }
        else emptyList()
}
