/*
 * Robolectric tests of the main screen's folders page and the screens it leads to. They cover
 * renaming a folder through its tile's popup, names the rename refuses, the popup's sort that
 * turns on manual dragging, and opening a folder screen whose tile starts the image viewer.
 * folderMenu calls FolderMenuClickListener directly with a RoboMenuItem instead of showing the
 * popup. These tests wait by sleeping and idling a fixed number of times, and they find views by
 * walking the view tree by type.
 */
package com.easy.apps.garbebex

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.easy.apps.garbebex.activity.FolderActivity
import com.easy.apps.garbebex.activity.main.MainActivity
import hoststubs.MediaStoreStandIn
import app.pages.FolderFragment
import app.pages.FolderMenuClickListener
import app.rename.RenameFolderDialog
import app.gallery.holders.MediaImageViewHolder
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Folder, collection, trash, cover and folder-picker screens. */
@RunWith(RobolectricTestRunner::class)
class FolderScreensTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * Returned by Host.prepare and scanned once the three files have been written.
     */
    private lateinit var store: MediaStoreStandIn

    @Before
    fun host() {
        store = Host.prepare()
        Host.writePng("DCIM/Camera/a.png", 8, 8, 0xff0000)
        Host.writePng("DCIM/Camera/b.png", 8, 8, 0x00ff00)
        Host.writePng("Pictures/Trip/c.png", 8, 8, 0x0000ff)
        store.scan()
        shadowOf(app).grantPermissions(*StartApp.MEDIA_PERMISSIONS)
    }

    /**
     * Runs every task currently posted to the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Depth-first list of every view of the given type in root's tree, root included, in child
     * order.
     */
    private fun <T : View> find(root: View, type: Class<T>): List<T> =
        if (type.isInstance(root)) listOf(type.cast(root)!!)
        else if (root is ViewGroup) (0 until root.childCount).flatMap { find(root.getChildAt(it), type) }
        else emptyList()

    /**
     * An exact 1080x1920 measure and layout, so that a RecyclerView creates and binds its visible
     * children.
     */
    private fun lay(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 1920)
    }

    /** The main screen's folders page and the popup of [name]'s tile, with [itemId] chosen. */
    private fun folderMenu(name: String, itemId: Int): MainActivity {
        val main = Host.startFromSplash<MainActivity>()
        main.findViewById<View>(R.id.folders).performClick()
        // Five rounds of a 100 ms sleep and an idle give loads running off the main thread time to
        // post their results.
        repeat(5) { Thread.sleep(100); idle() }
        val page = main.supportFragmentManager.findFragmentByTag("f1") as FolderFragment
        val folder = page.folderViewModel.folders.filterIsInstance<renmero.items.Folder>().first { it.name == name }
        // the popup's own listener, as showFolderPopup sets it, given the chosen item
        FolderMenuClickListener(page, folder, false).onMenuItemClick(org.robolectric.fakes.RoboMenuItem(itemId))
        idle()
        return main
    }

    @Test
    fun renameFolderRenamesItOnDiskAndInMediaStore() {
        val main = folderMenu("Trip", R.id.rename)
        val dialog = main.supportFragmentManager.findFragmentByTag("set_name") as RenameFolderDialog
        dialog.binding.editText.setText("Holiday")
        dialog.binding.positive.performClick()
        // Ten rounds leave time for the move on disk and the MediaStore update.
        repeat(10) { Thread.sleep(100); idle() }
        val root = Environment.getExternalStorageDirectory()
        assertEquals(false, File(root, "Pictures/Trip").exists())
        assertEquals(true, File(root, "Pictures/Holiday/c.png").exists())
        // Every DATA path in the files table, read row by row until moveToNext returns false.
        val rows = app.contentResolver.query(android.provider.MediaStore.Files.getContentUri("external"), arrayOf(android.provider.MediaStore.MediaColumns.DATA), null, null, null)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        // c.png's row now carries the new folder's path.
        assertEquals(true, rows.any { it.endsWith("Pictures/Holiday/c.png") })
    }

    @Test
    fun renameFolderRefusesAnEmptyOrTakenName() {
        val root = Environment.getExternalStorageDirectory()
        File(root, "Pictures/Other").mkdirs()
        val main = folderMenu("Trip", R.id.rename)
        val dialog = main.supportFragmentManager.findFragmentByTag("set_name") as RenameFolderDialog
        // A blank name and the name of an existing sibling each give their own toast, and the
        // positive button stays enabled so that another name can be tried.
        for ((name, message) in listOf(" " to app.getString(R.string.filename_invalid_characters),
                "Other" to app.getString(R.string.folder_already_exists, "Other"))) {
            dialog.binding.editText.setText(name)
            dialog.binding.positive.performClick()
            repeat(5) { Thread.sleep(100); idle() }
            assertEquals(message, org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
            assertEquals(true, dialog.binding.positive.isEnabled)
        }
        // Neither refused attempt moved the folder's file.
        assertEquals(true, File(root, "Pictures/Trip/c.png").exists())
    }

    @Test
    fun folderPopupSortStartsManualDraggingWithThePageControlsOff() {
        val main = folderMenu("Trip", R.id.sort)
        val page = main.supportFragmentManager.findFragmentByTag("f1") as FolderFragment
        // Sort shows the drag hint on the page and disables the home control.
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.infoLongPressToDrag).visibility)
        assertEquals(false, main.findViewById<View>(R.id.home).isEnabled)
    }

    /** The main screen's folders page, a tap on the tile of [name]: the intent the app starts. */
    private fun openFolderFromMain(name: String): Intent {
        val main = Host.startFromSplash<MainActivity>()
        main.findViewById<View>(R.id.folders).performClick()
        repeat(5) { Thread.sleep(100); idle() }
        val pager = main.supportFragmentManager.findFragmentByTag("f1")!!
        // The first RecyclerView in the page's tree is the folder grid, and laying it out creates
        // the tiles to click.
        val recycler = find(pager.requireView(), RecyclerView::class.java).first()
        lay(recycler)
        val holders = (0 until recycler.childCount).map { recycler.getChildViewHolder(recycler.getChildAt(it)) }
        // Clicks the tile whose TextViews include the folder name.
        holders.first { h -> find(h.itemView, android.widget.TextView::class.java).any { it.text == name } }.itemView.performClick()
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun folderTileOpensFolderScreenWithItsMedia() {
        val intent = openFolderFromMain("Camera")
        assertEquals(FolderActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(FolderActivity::class.java, intent).setup().get()
        repeat(5) { Thread.sleep(100); idle() }
        assertEquals("Camera", screen.binding().title.text)
        // folder_fragment is the tag of the fragment that holds the media grid.
        val recycler = find(screen.supportFragmentManager.findFragmentByTag("folder_fragment")!!.requireView(), RecyclerView::class.java).first()
        repeat(10) { Thread.sleep(100); idle() }
        lay(recycler)
        val holders = (0 until recycler.childCount).map { recycler.getChildViewHolder(recycler.getChildAt(it)) }
        // Two image holders, one each for a.png and b.png.
        assertEquals(2, holders.count { it is MediaImageViewHolder })
        // The last holder is b.png's tile, as the extra checked below shows.
        holders.last().itemView.performClick()
        // the tap opens the viewer from a coroutine: wait for its start
        var viewer: Intent? = null
        // Up to 50 rounds of idling and a 100 ms sleep, stopping at the first started activity.
        for (i in 0 until 50) { idle(); viewer = shadowOf(screen).nextStartedActivity; if (viewer != null) break; Thread.sleep(100) }
        org.junit.Assert.assertTrue(viewer!!.getStringExtra("media")!!.contains("DCIM/Camera/b.png"))
        assertEquals(com.easy.apps.garbebex.activity.ImageActivity::class.java.name, viewer.component!!.className)
    }
}
