package com.easy.apps.garbebex

import android.app.Activity
import android.app.AppOpsManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.widget.RadioButton
import android.app.usage.StorageStatsManager
import android.content.ContentValues
import android.os.storage.StorageManager
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StorageVolumeBuilder
import android.view.View
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.gallery.ui.BasePageFragment
import com.easy.apps.garbebex.activity.FolderSelectActivity
import com.easy.apps.garbebex.activity.TrashActivity
import app.rename.NameDialogFragment
import com.easy.apps.garbebex.activity.main.MainActivity
import hoststubs.MediaStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import renmero.file_transfers.CopyService
import renmero.items.Media
import renmero.items.Folder
import app.transfer.MediaTransferTask
import app.state3.LoadState
import app.state3.Progress
import kotlinx.coroutines.Job
import java.io.File
import java.time.Duration

/** File operations started from the app's own screens. */
@RunWith(RobolectricTestRunner::class)
class FilesTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var store: MediaStoreStandIn
    /**
     * The shadowed external storage directory; the relative paths given to Host.writePng and the
     * expected File paths both resolve under it.
     */
    private val root get() = Environment.getExternalStorageDirectory()

    @Before
    fun host() {
        store = Host.prepare()
        shadowOf(app).grantPermissions(*StartApp.MEDIA_PERMISSIONS)
        // All-files access is granted as permission and app-op for every test; the grant-dialog
        // test turns the app-op back to errored to see the app ask for it.
        shadowOf(app).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED,
        )
    }

    /**
     * Up to 100 rounds of idle-then-check with 50 ms sleeps, then one last check asserted with a
     * message.
     */
    private fun until(condition: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        assertTrue("condition not reached", condition())
    }

    /**
     * Paths of the non-trashed rows; the assertions about moved, renamed and deleted files read
     * them.
     */
    private fun listed(): List<String> =
        app.contentResolver.query(MediaStore.Files.getContentUri("external"), arrayOf("_data"), null, null, null)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    /** The main page with a.png and b.png listed, selection mode on with [names] tapped. */
    private fun selectOnMain(vararg names: String, listed: () -> Unit = {}): MainActivity {
        Host.writePng("DCIM/Camera/a.png", 8, 8, 0xFF0000)
        Host.writePng("DCIM/Camera/b.png", 8, 8, 0x00FF00)
        store.scan()
        // The hook runs after the scan and before the app starts, so store edits it makes are in
        // place for the first load; the space test uses it to change a row's size.
        listed()
        val main = Host.startFromSplash<MainActivity>()
        main.binding().viewPager.setCurrentItem(0, false)
        var page: BasePageFragment? = null
        until {
            page = main.supportFragmentManager.findFragmentByTag("f0") as? BasePageFragment
            page != null && page!!.listAdapter.items.count { it is Media } >= 2
        }
        main.onOptionsItemSelected(RoboMenuItem(R.id.selectableMode))
        shadowOf(Looper.getMainLooper()).idle()
        val controller = main.selectablePlugin
        for (name in names) controller.selection.select(page!!.listAdapter.items.first { it is Media && it.path.endsWith(name) }.let { (it as Media).path })
        shadowOf(Looper.getMainLooper()).idle()
        // Unlike the other test class's version, this one does not assert the selection size
        // before returning.
        Thread.sleep(1100)
        return main
    }

    private fun click(main: MainActivity, id: Int) {
        val controller = main.selectablePlugin
        controller.actionModeCallback.onActionItemClicked(controller.actionMode!!, RoboMenuItem(id))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks [dest] in the folder picker that the copy or move action opened, as it answers. */
    private fun pickFolder(main: MainActivity, dest: File) {
        // The copy or move action is expected to start an activity; the check below requires it to
        // be the folder picker.
        until { shadowOf(main).peekNextStartedActivity() != null }
        val pick = shadowOf(main).nextStartedActivity
        assertEquals(FolderSelectActivity::class.java.name, pick.component!!.className)
        // The picker's answer is a JSON object with a "path" key holding the chosen folder's
        // absolute path.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, Intent().putExtra("folder", "{\"path\":\"${dest.absolutePath}\"}"))
    }

    @Test
    fun copyWithSaveBothKeepsBothAndCancelFromNotificationStopsTransfer() {
        val dest = File(root, "Pictures/Dest")
        // A file named a.png already in the destination forces the name conflict dialog for the
        // copied a.png.
        Host.writePng("Pictures/Dest/a.png", 8, 8, 0x0000FF)
        val main = selectOnMain("a.png")
        click(main, R.id.copy)
        pickFolder(main, dest)
        until { main.supportFragmentManager.findFragmentByTag("copy_conflict") != null }
        val conflict = main.supportFragmentManager.findFragmentByTag("copy_conflict") as DialogFragment
        val dialog = conflict.dialog as AlertDialog
        dialog.findViewById<RadioButton>(R.id.saveBoth)!!.performClick()
        // "Save both" is picked before confirming, so both files are kept: the existing one and a
        // second copy under another name.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // the copy's progress line: its "In background" button starts CopyService
        val line = { main.supportFragmentManager.findFragmentByTag("progress_line") as? DialogFragment }
        until { line()?.dialog != null }
        (line()!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // (Room's invalidation service may have started before it)
        val started = generateSequence { shadowOf(app).nextStartedService }.first { !it.component!!.className.startsWith("androidx.room") }
        assertEquals(CopyService::class.java.name, started.component!!.className)
        // Two entries in the folder plus a null transferTask mean the copy finished; any other
        // name is the new copy.
        until { dest.list()!!.size == 2 && main.fileTransfer.transferTask == null }
        // The copy is compared with the source bytes, not with the file already in the
        // destination, which has a different fill.
        val copy = dest.listFiles()!!.first { it.name != "a.png" }
        assertTrue(File(root, "DCIM/Camera/a.png").readBytes().contentEquals(copy.readBytes()))
        assertTrue(listed().contains(copy.absolutePath))
        assertTrue(File(root, "DCIM/Camera/a.png").exists())
        // the progress line closes half a second after the end
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        until { main.supportFragmentManager.findFragmentByTag("progress_line") == null }

        // the notification's cancel of CopyService ends a running transfer
        val job = Job()
        val r = main.fileTransfer
        // A task with an empty item list is built from the fileTransfer's own collaborators and
        // carries a fresh Job, so its cancellation can be checked.
        val running = MediaTransferTask(r.context, Folder(dest.path), emptyList(), r.storeMediaSource, r.mediaFetcher, r.prefHiddenCache,
            r.favoriteMediaCache, r.historyMediaCache, r.tagsMediaCache, r.md5MediaCache, null, false, r.mediaStream).apply { pendingJob = job }
        main.fileTransfer.transferTask = running
        main.fileTransfer.pendingItems.add("x")
        // Progress(1, 2, 50, PROGRESS) is emitted so the service's notification has a value to
        // show; the third argument, 50, is what android.progress is expected to hold below.
        main.fileTransfer.updates.tryEmit(Progress(1, 2, 50, LoadState.PROGRESS))
        // The service is built from the intent actually started earlier, so it gets the same
        // extras as in the app.
        val service = Robolectric.buildService(CopyService::class.java, started).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("Transition channel", notification.channelId)
        assertEquals(50, notification.extras.getInt("android.progress"))
        // The first notification action is sent as the cancel; the Job must be cancelled and the
        // transfer state cleared, with no task and no pending items.
        notification.actions[0].actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(job.isCancelled)
        assertNull(main.fileTransfer.transferTask)
        assertTrue(main.fileTransfer.pendingItems.isEmpty())
    }

    @Test
    fun moveToChosenFolderLeavesTheFileOnlyThere() {
        val dest = File(root, "Pictures/Moved")
        dest.mkdirs()
        val main = selectOnMain("b.png")
        click(main, R.id.move)
        pickFolder(main, dest)
        // The file keeps its name in the destination; the transfer is over once it exists and the
        // task is null.
        val moved = File(dest, "b.png")
        until { moved.exists() && main.fileTransfer.transferTask == null }
        assertFalse(File(root, "DCIM/Camera/b.png").exists())
        assertTrue(listed().contains(moved.absolutePath))
        assertTrue(listed().none { it.endsWith("DCIM/Camera/b.png") })
    }

    @Test
    fun copyIsRefusedWhenTheTargetVolumeLacksSpace() {
        // the internal volume has 1 KB free; a.png is listed with 60 MB
        val volume = StorageVolumeBuilder("emulated", root, "Internal", android.os.Process.myUserHandle(), "mounted")
            .setIsPrimary(true).setIsRemovable(false).setIsEmulated(true).build()
        // A primary, emulated, non-removable volume at the storage root is registered so
        // free-space lookups for the destination resolve to it.
        shadowOf(app.getSystemService(StorageManager::class.java)).addStorageVolume(volume)
        // Free space is set to 1024 bytes against a total of 1 shl 34 = 17,179,869,184 bytes.
        shadowOf(app.getSystemService(StorageStatsManager::class.java)).setStorageDeviceFreeAndTotalBytes(volume.storageUuid, 1024, 1L shl 34)
        val dest = File(root, "Pictures/Full").apply { mkdirs() }
        // The store row for a.png is given a size of 60L shl 20 = 62,914,560 bytes before launch,
        // far above the 1024 free bytes.
        val main = selectOnMain("a.png") {
            app.contentResolver.update(MediaStore.Files.getContentUri("external"), ContentValues().apply { put("_size", 60L shl 20) },
                "_data LIKE ?", arrayOf("%/a.png"))
        }
        click(main, R.id.copy)
        pickFolder(main, dest)
        until { ShadowToast.getLatestToast() != null && main.fileTransfer.transferTask == null }
        // The refusal is shown as a toast built from R.string.no_space with these two size
        // arguments, and nothing is written to the destination.
        assertEquals(app.getString(R.string.no_space, "60 MB", "50 MB"), ShadowToast.getTextOfLatestToast())
        assertTrue(dest.list()!!.isEmpty())
    }

    /** Opens the media menu sheet of the selected media and clicks its view [id]. */
    private fun menuSheetClick(main: MainActivity, id: Int) {
        // The menu action opens a sheet tagged "menu_dialog"; the wait lasts until the wanted view
        // is inflated in its dialog.
        click(main, R.id.menu)
        until { (main.supportFragmentManager.findFragmentByTag("menu_dialog") as? DialogFragment)?.dialog?.findViewById<View>(id) != null }
        (main.supportFragmentManager.findFragmentByTag("menu_dialog") as DialogFragment).dialog!!.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun renameFromMenuSheetRefusesAClashThenRenamesTheFile() {
        val main = selectOnMain("a.png")
        menuSheetClick(main, R.id.rename)
        until { main.supportFragmentManager.findFragmentByTag("rename") is NameDialogFragment }
        val rename = main.supportFragmentManager.findFragmentByTag("rename") as NameDialogFragment
        var renamedTo: String? = null
        // The listener is registered before any confirm, so the result carrying the new path is
        // caught.
        main.supportFragmentManager.setFragmentResultListener("new_media_name", main) { _, b -> renamedTo = b.getString("path") }
        // a taken name, then an empty one: refused, the dialog's controls come back
        for (name in listOf("b", "")) {
            rename.binding.editText.setText(name)
            rename.binding.positive.performClick()
            // After each refused name, busy must drop back to false and the progress bar must be
            // hidden again, so the dialog can take another try.
            until { !rename.busy }
            assertEquals(View.GONE, rename.binding.progressBar.visibility)
        }
        assertTrue(File(root, "DCIM/Camera/a.png").exists())
        // The name is given without an extension; the checks below expect the file to become
        // c.png.
        rename.binding.editText.setText("c")
        rename.binding.positive.performClick()
        val c = File(root, "DCIM/Camera/c.png")
        until { renamedTo != null }
        assertEquals(c.absolutePath, renamedTo)
        assertTrue(c.exists())
        assertFalse(File(root, "DCIM/Camera/a.png").exists())
        assertTrue(listed().contains(c.absolutePath))
        // the page lists it under its new name
        val page = main.supportFragmentManager.findFragmentByTag("f0") as BasePageFragment
        until { page.listAdapter.items.any { it is Media && it.path == c.path } }
    }

    @Test
    fun setAsFromMenuSheetSendsAttachData() {
        val main = selectOnMain("a.png")
        menuSheetClick(main, R.id.setAs)
        // Read without waiting: the set-as intent must already have started by the time
        // menuSheetClick has idled the looper.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_ATTACH_DATA, started.action)
        assertEquals("image/*", started.type)
        // The same content URI goes in both the data field and EXTRA_STREAM, and querying it must
        // return a.png's row.
        assertEquals(started.data, started.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM))
        app.contentResolver.query(started.data!!, arrayOf("_data"), null, null, null)!!.use {
            assertTrue(it.moveToFirst()); assertTrue(it.getString(0).endsWith("/a.png"))
        }
    }

    @Test
    fun deleteWithoutConfirmationGoesToTrashThenDeleteForGoodRemovesTheFile() {
        val main = selectOnMain("a.png")
        // With this preference set, delete skips the confirm dialog, so the poll below watches the
        // listing directly.
        main.prefSettings.isDeleteWithoutConfirm = true
        click(main, R.id.delete)
        val a = File(root, "DCIM/Camera/a.png")
        until { listed().none { it == a.absolutePath } }
        val trash = Robolectric.buildActivity(TrashActivity::class.java).setup().get()
        var page: BasePageFragment? = null
        until {
            page = trash.supportFragmentManager.findFragmentByTag("trash_fragment") as? BasePageFragment
            page != null && page!!.listAdapter.items.any { it is Media }
        }
        // Its path is the trashed file's own path, which may differ from a.png's former path; both
        // are checked to be gone.
        val media = page!!.listAdapter.items.first { it is Media } as Media
        val controller = trash.selectablePlugin
        controller.selection.select(media.path)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(1100)
        controller.actionModeCallback.onActionItemClicked(controller.actionMode!!, RoboMenuItem(R.id.deleteTrash))
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = trash.supportFragmentManager.findFragmentByTag("delete_trash_media") as DialogFragment
        confirm.dialog!!.findViewById<View>(R.id.positive).performClick()
        // Deleting from the trash must remove the file itself, not just its row.
        until { !File(media.path).exists() }
        assertFalse(File(media.path).exists())
        assertFalse(a.exists())
        assertTrue(listed().none { it.endsWith("a.png") })
    }

    @Test
    fun deletePermanentlyInTheConfirmDialogSkipsTheTrash() {
        val main = selectOnMain("a.png")
        click(main, R.id.delete)
        val confirm = main.supportFragmentManager.findFragmentByTag("delete_media") as DialogFragment
        // The dialog's deletePermanently view is used instead of positive, so no trashed row is
        // expected and the file is gone from disk.
        confirm.dialog!!.findViewById<View>(R.id.deletePermanently).performClick()
        val a = File(root, "DCIM/Camera/a.png")
        until { !a.exists() }
        assertTrue(listed().none { it.endsWith("a.png") })
        assertTrue(File(root, "DCIM/Camera/b.png").exists())
    }

    @Test
    fun copyWithoutAllFilesAccessAsksThroughGrantDialogThenOpensFolderPicker() {
        // The app-op is set to errored while the permission from host() stays granted, so the
        // grant dialog must come from the app-op check.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_ERRORED,
        )
        val main = selectOnMain("a.png")
        click(main, R.id.copy)
        until { main.supportFragmentManager.findFragmentByTag("all_files") != null }
        val grant = main.supportFragmentManager.findFragmentByTag("all_files") as DialogFragment
        (grant.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.action)
        // The settings screen is opened for this package through a "package:" data URI.
        assertEquals("package:" + app.packageName, settings.dataString)
        // the user allows the access on the system screen and comes back
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED,
        )
        // The app-op is allowed before the result arrives, so the check run on return passes and
        // the copy goes on to the folder picker.
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null)
        until { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(FolderSelectActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
