package com.easy.apps.garbebex

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.DialogFragment
import android.app.AppOpsManager
import androidx.recyclerview.widget.RecyclerView
import app.gallery.ui.BasePageFragment
import com.easy.apps.garbebex.activity.TrashActivity
import com.easy.apps.garbebex.activity.main.MainActivity
import org.robolectric.Robolectric
import hoststubs.MediaStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import renmero.items.Media

/** File operations handed on by the main page's selection toolbar. */
@RunWith(RobolectricTestRunner::class)
class FileOpsTest {
    /**
     * Re-read on every access and cast to the app's own App class; Robolectric builds a new
     * application for each test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var store: MediaStoreStandIn

    /**
     * Runs before each test: the media read permissions are granted here, but all-files access is
     * not, so tests that need it call grantAllFiles() themselves.
     */
    @Before
    fun host() {
        store = Host.prepare()
        shadowOf(app).grantPermissions(*StartApp.MEDIA_PERMISSIONS)
    }

    /**
     * Polls up to 100 times with 50 ms sleeps, about five seconds of real time, idling the main
     * looper before each check so posted callbacks run. Once the loop ends, the condition is
     * checked a last time inside assertTrue, so a timeout fails with "condition not reached".
     */
    private fun until(condition: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        assertTrue("condition not reached", condition())
    }

    /** The main page with a.png and b.png listed, selection mode on with [names] tapped. */
    private fun selectOnMain(vararg names: String): MainActivity {
        // Both files are written before the scan so the first load of the page already sees them.
        Host.writePng("DCIM/Camera/a.png", 8, 8, 0xFF0000)
        Host.writePng("DCIM/Camera/b.png", 8, 8, 0x00FF00)
        store.scan()
        val main = Host.startFromSplash<MainActivity>()
        main.binding().viewPager.setCurrentItem(0, false)
        var page: BasePageFragment? = null
        until {
            page = main.supportFragmentManager.findFragmentByTag("f0") as? BasePageFragment
            page != null && page!!.listAdapter.items.count { it is Media } >= 2
        }
        main.onOptionsItemSelected(RoboMenuItem(R.id.selectableMode))
        shadowOf(Looper.getMainLooper()).idle()
        // as a tile tap in selection mode does
        val controller = main.selectablePlugin
        // Selects through the selection object with the full path of the first Media item whose
        // path ends with the name. A name that matches no item makes first() throw.
        for (name in names) controller.selection.select(page!!.listAdapter.items.first { it is Media && it.path.endsWith(name) }.let { (it as Media).path })
        shadowOf(Looper.getMainLooper()).idle()
        // Checks both the controller's media view and the raw path set, so a duplicate or
        // unmatched name fails here rather than later in an action.
        assertEquals(names.size, controller.selectedMedia().size)
        assertEquals(names.size, main.selectablePlugin.selection.paths().size)
        // Real-time wait before handing back the activity; idling the looper does not advance this
        // wall-clock delay.
        Thread.sleep(1100)
        return main
    }

    /**
     * Calls the action-mode callback directly instead of tapping a toolbar view. actionMode must
     * already exist, so selection mode has to be on first, which selectOnMain provides.
     */
    private fun click(main: MainActivity, id: Int) {
        val controller = main.selectablePlugin
        controller.actionModeCallback.onActionItemClicked(controller.actionMode!!, RoboMenuItem(id))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Query with no selection and no trashed-match argument; the delete test relies on trashed
     * rows being left out of this list.
     */
    private fun listed(): List<String> =
        app.contentResolver.query(MediaStore.Files.getContentUri("external"), arrayOf("_data"), null, null, null)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    /**
     * Grants both the MANAGE_EXTERNAL_STORAGE permission and the matching app-op as allowed, so
     * either kind of check passes.
     */
    private fun grantAllFiles() {
        shadowOf(app).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED,
        )
    }

    /**
     * Same query as listed(), but the bundle's QUERY_ARG_MATCH_TRASHED = MATCH_ONLY limits it to
     * rows marked as trashed.
     */
    private fun trashed(): List<String> =
        app.contentResolver.query(
            MediaStore.Files.getContentUri("external"), arrayOf("_data"),
            android.os.Bundle().apply { putInt(MediaStore.QUERY_ARG_MATCH_TRASHED, MediaStore.MATCH_ONLY) }, null,
        )!!.use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    @Test
    fun deleteConfirmedMovesSelectionToRecycleBin() {
        // the user has granted all-files access
        grantAllFiles()
        val main = selectOnMain("a.png")
        click(main, R.id.delete)
        // The confirm dialog is looked up by tag at once, so it must have been shown during the
        // click's looper idle.
        val confirm = main.supportFragmentManager.findFragmentByTag("delete_media") as DialogFragment
        confirm.dialog!!.findViewById<View>(R.id.positive).performClick()
        // This poll exits quietly on timeout; the assertion just below is what fails if a.png is
        // still listed.
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (listed().none { it.endsWith("/a.png") }) break
            Thread.sleep(50)
        }
        assertTrue(listed().none { it.endsWith("/a.png") })
        // The file must leave the normal listing and appear among trashed rows, while the
        // unselected b.png stays listed.
        assertTrue(trashed().any { it.endsWith("a.png") })
        assertTrue(listed().any { it.endsWith("/b.png") })
    }

    @Test
    fun shareOneSelectedMediaSendsItsUri() {
        val main = selectOnMain("a.png")
        click(main, R.id.share)
        // The share may start its activity from the activity or from the application context, so
        // both are watched.
        until { shadowOf(main).peekNextStartedActivity() != null || shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(main).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        // Unwraps a chooser to the intent it carries; a bare send intent is used as is.
        val send = if (started.action == Intent.ACTION_CHOOSER) started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!! else started
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM) != null)
    }

    @Test
    fun shareSeveralSelectedMediaSendsMultiple() {
        val main = selectOnMain("a.png", "b.png")
        click(main, R.id.share)
        until { shadowOf(main).peekNextStartedActivity() != null }
        // With two items, the started intent is expected to be a chooser from the activity itself,
        // so EXTRA_INTENT is read without a fallback.
        val send = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        assertEquals(2, send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)
    }

    @Test
    fun restoreFromRecycleBinPutsMediaBack() {
        // Access is granted before the trash screen opens, so the restore runs with all-files
        // access.
        grantAllFiles()
        val a = Host.writePng("DCIM/Camera/a.png", 8, 8, 0xFF0000)
        store.scan()
        // a.png is in the recycle bin, as a delete leaves it
        app.contentResolver.update(MediaStore.Files.getContentUri("external"),
            android.content.ContentValues().apply { put("is_trashed", 1) }, "_data = ?", arrayOf(a.absolutePath))
        // The trash screen is built on its own with setup(), not reached through the main page.
        val trash = Robolectric.buildActivity(TrashActivity::class.java).setup().get()
        var page: BasePageFragment? = null
        until {
            page = trash.supportFragmentManager.findFragmentByTag("trash_fragment") as? BasePageFragment
            page != null && page!!.listAdapter.items.any { it is Media }
        }
        val controller = trash.selectablePlugin
        // Selects the first Media the trash page lists, which is the only trashed row here.
        controller.selection.select((page!!.listAdapter.items.first { it is Media } as Media).path)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(1100)
        controller.actionModeCallback.onActionItemClicked(controller.actionMode!!, RoboMenuItem(R.id.restore))
        shadowOf(Looper.getMainLooper()).idle()
        // Restore asks for confirmation under the tag "restore_media"; the positive view is
        // clicked to accept it.
        val confirm = trash.supportFragmentManager.findFragmentByTag("restore_media") as DialogFragment
        confirm.dialog!!.findViewById<View>(R.id.positive).performClick()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (listed().any { it.endsWith("/a.png") }) break
            Thread.sleep(50)
        }
        assertTrue(listed().any { it.endsWith("/a.png") })
        // After the restore, no row may remain trashed and a.png must be back in the normal
        // listing.
        assertTrue(trashed().isEmpty())
    }
}
