/*
 * Robolectric tests of FolderActivity's own controls: sorting, search, long press then drag to
 * select a range, the empty-folder view that copies picked media in, and the rows of the "more"
 * popup. Most tests open the screen as a tap on a folder tile on the main screen's folders page,
 * and one builds the activity straight from an intent for an empty folder. The host holds a.png
 * and b.png in DCIM/Camera with set modification times and c.png in Pictures/Trip, with media
 * permissions and all-files access granted. Each change is checked through the view model's list
 * adapter, the selection plugin or the shadowed application, inside until conditions.
 */
package com.easy.apps.garbebex

import android.app.Activity
import android.app.AppOpsManager
import android.content.ClipData
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.pages.FolderFragment
import com.easy.apps.garbebex.activity.FolderActivity
import com.easy.apps.garbebex.activity.PaywallActivity
import com.easy.apps.garbebex.activity.main.MainActivity
import com.easy.apps.garbebex.databinding.DialogSortingBinding
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import renmero.items.Folder
import renmero.items.Media

/** The folder screen's sort, search, drag-select, empty state with add media, and toolbar menu rows. */
@RunWith(RobolectricTestRunner::class)
class FolderScreenJobsTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * The shared storage root, under which the empty folder is made and the copied file is
     * checked.
     */
    private val root get() = Environment.getExternalStorageDirectory()

    @Before
    fun host() {
        val store = Host.prepare()
        // a.png gets the earlier modification time and b.png the later one, so the two files have
        // a fixed order by time.
        Host.writePng("DCIM/Camera/a.png", 8, 8, 0xff0000).setLastModified(1_700_000_000_000)
        Host.writePng("DCIM/Camera/b.png", 8, 8, 0x00ff00).setLastModified(1_710_000_000_000)
        Host.writePng("Pictures/Trip/c.png", 8, 8, 0x0000ff)
        store.scan()
        shadowOf(app).grantPermissions(*StartApp.MEDIA_PERMISSIONS)
        // the user has granted all-files access
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED,
        )
    }

    /** FolderActivity as a tap on [name]'s tile on the main screen's folders page opens it. */
    private fun openFolder(name: String): FolderActivity {
        val main = Host.startFromSplash<MainActivity>()
        main.findViewById<View>(R.id.folders).performClick()
        var page: FolderFragment? = null
        until {
            page = main.supportFragmentManager.findFragmentByTag("f1") as? FolderFragment
            page?.folderViewModel?.folders?.any { it is Folder && it.name == name } == true
        }
        page!!.onFolderClick(page!!.folderViewModel.folders.filterIsInstance<Folder>().first { it.name == name })
        val intent = shadowOf(main).nextStartedActivity
        // This helper returns before any media is listed, so each test waits on names itself.
        return Robolectric.buildActivity(FolderActivity::class.java, intent).setup().get()
    }

    /**
     * File names of the media in grid order, with items that are not Media left out.
     */
    private fun FolderActivity.names() = viewModel.listAdapter.items.filterIsInstance<Media>().map { File(it.path).name }

    @Test
    fun sortByNameAscendingReordersTheGrid() {
        val screen = openFolder("Camera")
        // Before any sort the grid reads b.png then a.png, and an objectsInfo text starting with
        // "2 " shows both files counted.
        until { screen.names() == listOf("b.png", "a.png") && screen.binding().objectsInfo.text.startsWith("2 ") }
        assertEquals(View.GONE, screen.binding().emptyFolder.visibility)
        screen.binding().sort.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.findFragmentByTag("sorting") as DialogFragment
        until { dialog.view != null }
        val binding = DialogSortingBinding.bind(dialog.requireView())
        // Name with ascending order turns b.png, a.png into a.png, b.png.
        binding.sortName.isChecked = true
        binding.orderAscending.isChecked = true
        binding.confirm.performClick()
        until { screen.names() == listOf("a.png", "b.png") }
    }

    @Test
    fun searchFiltersTheGrid() {
        val screen = openFolder("Camera")
        until { screen.names().size == 2 }
        screen.binding().search.performClick()
        // "b.p" matches b.png but not a.png, so one media remains.
        screen.searchMenuPlugin.searchField!!.setText("b.p")
        until { screen.names() == listOf("b.png") }
    }

    @Test
    fun longPressThenDragSelectsTheRange() {
        val screen = openFolder("Camera")
        until { screen.names().size == 2 }
        // The tile helper below lays this recycler out at 1080x1920 on each try until the holder
        // for the named media is bound.
        val recycler = screen.viewModel.requireView().findViewById<RecyclerView>(R.id.recycler)
        val items = screen.viewModel.listAdapter.items
        fun tile(name: String): View {
            var holder: RecyclerView.ViewHolder? = null
            until {
                recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                recycler.layout(0, 0, 1080, 1920)
                // The adapter position is the media's index in items, so any non-media items
                // before it are counted.
                holder = recycler.findViewHolderForAdapterPosition(items.indexOfFirst { it is Media && it.path.endsWith(name) })
                holder != null
            }
            return holder!!.itemView
        }
        // The long press on b.png starts the selection with it, and idling runs the work that
        // press posts.
        tile("b.png").performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val target = tile("a.png")
        // Events at the centre of a.png's tile, dispatched to the recycler so that its drag
        // handling receives them.
        fun touch(action: Int) =
            recycler.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, target.x + target.width / 2f, target.y + target.height / 2f, 0))
        // Two moves over a.png and then an up extend the selection from b.png to a.png, giving two
        // selected paths.
        touch(MotionEvent.ACTION_MOVE)
        touch(MotionEvent.ACTION_MOVE)
        touch(MotionEvent.ACTION_UP)
        until { screen.selectablePlugin.selection.paths().size == 2 }
    }

    @Test
    fun emptyFolderShowsEmptyViewWhosePickedMediaAreCopiedIn() {
        // A folder that exists only on disk and holds no media.
        val empty = File(root, "Pictures/New").apply { mkdirs() }
        // the intent a tap on its tile (FolderFragment.onFolderClick) starts
        val intent = Intent(app, FolderActivity::class.java).putExtra("folder", Folder(empty.path).toString())
        val screen = Robolectric.buildActivity(FolderActivity::class.java, intent).setup().get()
        // With nothing to list the empty view shows, and tapping it starts a picker for a result.
        until { screen.binding().emptyFolder.visibility == View.VISIBLE }
        screen.binding().emptyFolder.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        // the picker answers with c.png's MediaStore uri
        val id = app.contentResolver.query(MediaStore.Files.getContentUri("external"), arrayOf("_id"), "_data LIKE ?", arrayOf("%/c.png"), null)!!
            .use { it.moveToFirst(); it.getLong(0) }
        // The picked uri is returned in clipData.
        val picked = Intent().apply { clipData = ClipData.newRawUri("", MediaStore.Images.Media.getContentUri("external", id)) }
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, picked)
        until { screen.names() == listOf("c.png") }
        // Both files exist afterwards, so c.png was copied into the new folder and not moved out
        // of Trip.
        assertTrue(File(empty, "c.png").exists() && File(root, "Pictures/Trip/c.png").exists())
        until { screen.binding().emptyFolder.visibility != View.VISIBLE }
    }

    /** Picks row [id] of the "more" popup on screen. */
    private fun moreRow(screen: FolderActivity, id: Int) {
        // The popup is reached through the latest PopupWindow the shadowed app recorded, and its
        // rows are matched by their MenuItemImpl ids.
        screen.binding().more.performClick()
        val list = find(shadowOf(app).latestPopupWindow.contentView)
        list.performItemClick(null, (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItemImpl).itemId == id }, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first search for the first ListView: a subtree without one throws from firstNotNullOf,
     * and runCatching turns that into null so the next sibling is tried.
     */
    private fun find(v: View): ListView =
        v as? ListView ?: (0 until (v as android.view.ViewGroup).childCount).firstNotNullOf { runCatching { find(v.getChildAt(it)) }.getOrNull() }

    @Test
    fun moreMenuRowsSelectAllGroupAppearanceAndPremium() {
        val screen = openFolder("Camera")
        until { screen.names().size == 2 }
        moreRow(screen, R.id.selectAll)
        until { screen.selectablePlugin.selection.paths().size == 2 }
        // The selection is cleared before the next rows, which open dialogs and another screen.
        screen.selectablePlugin.selection.clear()
        // The group and appearance rows each show a fragment under their own tag, and the premium
        // row starts PaywallActivity.
        moreRow(screen, R.id.group)
        assertTrue(screen.supportFragmentManager.findFragmentByTag("grouping") is DialogFragment)
        moreRow(screen, R.id.appearance)
        assertTrue(screen.supportFragmentManager.findFragmentByTag("appearance") is app.gallery2.InterstitialFragment)
        moreRow(screen, R.id.premium)
        assertEquals(PaywallActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
