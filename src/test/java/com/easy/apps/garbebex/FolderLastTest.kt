/*
 * Checks, under Robolectric, the history collection screen's popup rows and the cover screen as a
 * collection uses it. host writes the same three PNGs as the other folder tests, scans them and
 * records a.png and b.png in the viewing history, so the history collection holds exactly two
 * items. moreRow drives the real popup: it clicks more, finds the popup's ListView and clicks the
 * row with the wanted id. A third test, starting from the splash screen, checks that a .nomedia
 * folder shows on the folders page only after show hidden, and is listed once after a reload.
 */
package com.easy.apps.garbebex

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ListView
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.fragment.app.DialogFragment
import app.gallery.ui.BasePageFragment
import android.app.AppOpsManager
import android.os.Environment
import app.pages.FolderFragment
import com.easy.apps.garbebex.activity.main.MainActivity
import java.io.File
import org.robolectric.fakes.RoboMenuItem
import renmero.items.Folder
import app.gallery2.InterstitialFragment
import com.easy.apps.garbebex.activity.ClusterActivity
import com.easy.apps.garbebex.activity.CoverActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import renmero.items.Cluster
import renmero.items.Media
import renmero.repo.pref_media_cache.PreGroupCoverCache
import renmero.repo.pref_media_cache.PrefHistoryMediaCache

/** The history collection's popup rows and a collection's cover (picked image, "use first item"). */
@RunWith(RobolectricTestRunner::class)
class FolderLastTest {
    /**
     * Read on each access, so it is the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * Its toString is the form both screens' intent extras carry, and its node keys the cover
     * cache.
     */
    private val history = Cluster.History()

    @Before
    fun host() {
        // The store stays local here, and all-files access is granted only by the test that needs
        // it.
        val store = Host.prepare()
        val files = listOf(Host.writePng("DCIM/Camera/a.png", 8, 8, 0xff0000), Host.writePng("DCIM/Camera/b.png", 8, 8, 0x00ff00))
        Host.writePng("Pictures/Trip/c.png", 8, 8, 0x0000ff)
        store.scan()
        shadowOf(app).grantPermissions(*StartApp.MEDIA_PERMISSIONS)
        // a.png and b.png were viewed, as the viewer records them
        files.forEach { f -> runBlocking { PrefHistoryMediaCache(app).addHistory(Media(0, f.path, 0, f.lastModified(), f.length(), 0, Media.Type.IMAGE)) } }
    }

    /**
     * Returns the first ListView in a depth-first walk. runCatching turns the cast failure on a
     * leaf that is not a ViewGroup, and firstNotNullOf's throw on a subtree without a ListView,
     * into null so the search moves on; if the whole tree has none, it throws.
     */
    private fun find(v: View): ListView =
        v as? ListView ?: (0 until (v as android.view.ViewGroup).childCount).firstNotNullOf { runCatching { find(v.getChildAt(it)) }.getOrNull() }

    /** Picks row [id] of the collection screen's "more" popup. */
    private fun moreRow(screen: ClusterActivity, id: Int) {
        // Idling after the row click lets any dialog, sheet or activity start settle before the
        // caller checks for it.
        screen.viewBinding.more.performClick()
        val list = find(shadowOf(app).latestPopupWindow.contentView)
        // Rows are matched by item id, so their order in the menu doesn't matter.
        list.performItemClick(null, (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItemImpl).itemId == id }, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * setup takes the built activity to resumed before it is returned.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).setup().get()

    @Test
    fun historyMenuRowsSelectModeGroupAppearanceCoverAndClearHistory() {
        // the intent openCluster builds for the history tile
        val screen = open(ClusterActivity::class.java, Intent(app, ClusterActivity::class.java).putExtra("cluster", history.toString()))
        // Two Media items means both history entries have loaded before any row is used.
        until { screen.viewModel.listAdapter.items.count { it is Media } == 2 }
        moreRow(screen, R.id.selectableMode)
        assertTrue(screen.selectablePlugin.selection.enabled)
        moreRow(screen, R.id.group)
        assertTrue(screen.supportFragmentManager.findFragmentByTag("grouping") is DialogFragment)
        moreRow(screen, R.id.appearance)
        // The appearance sheet is told it was opened from a collection through open_from.
        val sheet = screen.supportFragmentManager.findFragmentByTag("appearance") as InterstitialFragment
        assertEquals("cluster", sheet.requireArguments().getString("open_from"))
        // clusterCover starts CoverActivity, and its group_item extra must decode back to the
        // history collection.
        moreRow(screen, R.id.clusterCover)
        val cover = shadowOf(screen).nextStartedActivity
        assertEquals(CoverActivity::class.java.name, cover.component!!.className)
        assertEquals(history, Cluster.from(cover.getStringExtra("group_item")))
        // clearHistory must empty both the shown list and the stored history.
        moreRow(screen, R.id.clearHistory)
        until { screen.viewModel.listAdapter.items.none { it is Media } }
        assertTrue(PrefHistoryMediaCache(app).getMediaWrapper().mediaList.isEmpty())
    }

    @Test
    fun collectionCoverFromPickedImageThenUseFirstItem() {
        // as the collection screen's cover opens it (ClusterClickListener kind 2)
        val intent = Intent(app, CoverActivity::class.java).setAction(Intent.ACTION_PICK).putExtra("group_item", history.toString())
        val cover = open(CoverActivity::class.java, intent)
        val page = cover.supportFragmentManager.findFragmentByTag("cover_select_fragment") as BasePageFragment
        until { page.listAdapter.items.count { it is Media } == 2 }
        // the gallery button: the picker answers with c.png
        cover.binding().gallery.performClick()
        val picker = shadowOf(cover).nextStartedActivityForResult
        // c.png's row id is looked up so the answer carries a content URI for it, in the form a
        // picker returns.
        val id = app.contentResolver.query(MediaStore.Files.getContentUri("external"), arrayOf("_id"), "_data LIKE ?", arrayOf("%/c.png"), null)!!
            .use { it.moveToFirst(); it.getLong(0) }
        // receiveResult hands that URI to the cover screen as the answer to its gallery request;
        // the screen is then expected to save it and finish.
        shadowOf(cover).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(MediaStore.Images.Media.getContentUri("external", id)))
        until { cover.isFinishing }
        // The saved cover, keyed by the history node, must point at c.png.
        assertTrue(PreGroupCoverCache.instance!!.getCover(history.node())!!.endsWith("Trip/c.png"))
        // again: the picked cover is not in the list, so "use first item" is off; turning it on drops the cover
        val again = open(CoverActivity::class.java, intent)
        until { (again.supportFragmentManager.findFragmentByTag("cover_select_fragment") as BasePageFragment).listAdapter.items.any { it is Media } }
        assertTrue(!again.binding().useFirstItem.isChecked)
        // The click turns it on; after closing, getCover must return null, so the picked cover was
        // dropped.
        again.binding().useFirstItem.performClick()
        again.binding().home.performClick()
        until { again.isFinishing }
        assertNull(PreGroupCoverCache.instance!!.getCover(history.node()))
    }

    @Test
    fun showHiddenRowListsNomediaFolderFromTheDiskScan() {
        // a folder MediaStore leaves out (.nomedia), with all-files access granted
        Host.writePng("Pictures/Secret/d.png", 8, 8, 0x00ffff)
        File(Environment.getExternalStorageDirectory(), "Pictures/Secret/.nomedia").createNewFile()
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val main = Host.startFromSplash<MainActivity>()
        main.findViewById<View>(R.id.folders).performClick()
        fun names() = (main.supportFragmentManager.findFragmentByTag("f1") as? FolderFragment)?.folderViewModel?.folders?.filterIsInstance<Folder>()?.map { it.name }
        // Camera being listed shows the page has loaded, so the absence of Secret is a real
        // result.
        until { names()?.contains("Camera") == true }
        assertTrue("Secret" !in names()!!)
        main.onOptionsItemSelected(RoboMenuItem(R.id.showHided))
        until { "Secret" in names()!! }
        // and a later reload of the page still lists it once
        main.supportFragmentManager.setFragmentResult("update_folders", androidx.core.os.bundleOf())
        var ticks = 0
        until { ++ticks > 40 }
        // Filtering to Secret and comparing with a one-item list checks it appears exactly once
        // after the reload.
        assertEquals(listOf("Secret"), names()!!.filter { it == "Secret" })
    }
}
