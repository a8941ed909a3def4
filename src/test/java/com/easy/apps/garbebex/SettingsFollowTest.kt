/*
 * Checks that switches flipped on the settings screen change how other screens behave the next
 * time they start. Each test opens settings through the drawer and clicks switches on the binding
 * it keeps. It then starts the main screen again from Splash and inspects the main screen, the
 * image viewer, the video launch, the delete dialog or the folders page. The settings binding
 * stays alive across those restarts, so later clicks in the same test still write preferences. The
 * screens load their data in coroutines, so checks wait through runUntil, which advances the main
 * looper in 100 ms steps.
 */
package com.easy.apps.garbebex

import android.content.pm.ActivityInfo
import android.os.Looper
import android.provider.MediaStore
import android.text.format.DateFormat
import android.view.View
import androidx.fragment.app.DialogFragment
import android.widget.TextView
import app.gallery.ui.BasePageFragment
import app.media.open.MediaOpenAction
import app.pages.FolderFragment
import com.easy.apps.garbebex.activity.ImageActivity
import com.easy.apps.garbebex.activity.SettingsActivity
import com.easy.apps.garbebex.activity.main.MainActivity
import com.easy.apps.garbebex.databinding.ActivitySettingsBinding
import hoststubs.MediaStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import renmero.items.Folder
import renmero.items.Media
import renmero.prefs.PrefApp
import renmero.prefs.PrefSettings
import renmero.prefs.PrefTypes
import java.io.File
import java.time.Duration
import java.util.Date

/** Each settings switch, set on the settings screen, followed by the screen that reads its preference. */
@RunWith(RobolectricTestRunner::class)
class SettingsFollowTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var store: MediaStoreStandIn

    @Before
    fun host() {
        // One PNG under DCIM/Camera is the media every test starts with; the delete test later
        // expects exactly this file to vanish from disk.
        Host.writePng("DCIM/Camera/a.png", 40, 30, 0xFF0000)
        // The store is kept so the folders test can rescan after writing a second file.
        store = Host.prepare()
        shadowOf(app).grantPermissions(*StartApp.MEDIA_PERMISSIONS)
        // Stores today as a yyyyMMdd number, so Splash does not treat the start as the day's first
        // open, which StartTest shows can lead to the paywall.
        PrefApp(app).lastDayOpened = DateFormat.format("yyyyMMdd", Date()).toString().toInt()
    }

    /**
     * Polls done up to 100 times, and each miss advances the main looper by 100 ms, about 10 s of
     * looper time in all. If done is still false afterwards, the final assertTrue fails the test.
     */
    private fun runUntil(done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The real-time sleep gives background threads time to finish, since idleFor only
            // moves the looper's clock.
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /** From Splash to the main screen, then the drawer's settings entry. */
    private fun openSettings(): ActivitySettingsBinding {
        val main = Host.startFromSplash<MainActivity>()
        // The drawer's first header view holds the settings entry; clicking it only records a
        // started intent, which Robolectric does not launch.
        main.binding().navView.getHeaderView(0).findViewById<View>(R.id.settings).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The recorded intent is consumed and built into a real SettingsActivity, so its switches
        // can be clicked from this test.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        return settings.viewBinding as ActivitySettingsBinding
    }

    @Test
    fun mainScreenFollowsTypePanelMixRememberAndPagerGestureSwitches() {
        val b = openSettings()
        val types = PrefTypes(app, PrefSettings(app))
        // Starts from a single selected type, so the changes below are visible.
        types.switchGalleryType1(Media.Type.IMAGE)
        assertEquals(setOf(Media.Type.IMAGE), types.types())
        // One click each turns remembering and mixing off, which the two comments below depend on.
        b.isRememberType.performClick()
        b.isMixType.performClick()
        // not remembered: the next start clears the type choice
        var main = Host.startFromSplash<MainActivity>()
        assertEquals(emptySet<Media.Type>(), types.types())
        // not mixed: a second type replaces the first
        main.binding().videoTypeBtn.performClick()
        // Without mixing, the video button leaves only VIDEO; the image click then replaces it,
        // giving {IMAGE} rather than {VIDEO, IMAGE}.
        runUntil { types.types() == setOf(Media.Type.VIDEO) }
        main.binding().imageTypeBtn.performClick()
        runUntil { types.types() == setOf(Media.Type.IMAGE) }
        // Once home is enabled the screen has loaded; swiping is still allowed because the gesture
        // switch has not been touched yet.
        runUntil { main.binding().home.isEnabled }
        assertTrue(main.binding().viewPager.isUserInputEnabled)

        // These clicks hide the type panel and disable pager swiping for the next start.
        b.isShowMediaPanel.performClick()
        b.isDisablePagerGesture.performClick()
        // the forced types (set by the types popup) stand in for the hidden panel
        PrefSettings(app).forceSelectedTypes = listOf(Media.Type.AUDIO)
        main = Host.startFromSplash()
        runUntil { main.binding().home.isEnabled }
        assertEquals(View.GONE, main.binding().typesBox.visibility)
        assertFalse(main.binding().viewPager.isUserInputEnabled)
        // With the panel hidden, the new main screen takes its selection from forceSelectedTypes,
        // so it becomes {AUDIO}.
        assertEquals(setOf(Media.Type.AUDIO), types.types())
    }

    @Test
    fun imageViewerFollowsFullBrightnessAndImageOrientation() {
        val b = openSettings()
        b.isFullBrightness.performClick()
        // the orientation popup's value (the popup itself is SettingsTest's)
        PrefSettings(app).imageOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val main = Host.startFromSplash<MainActivity>()
        // The only image row is the PNG written in setup; its _ID is read so the Media points at a
        // real store entry.
        val id = app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!
            .use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)) }
        val media = Media(id, File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera/a.png").path, 0, 0, 0, 0, Media.Type.IMAGE)
        // Mode 0 opens an image; the viewer's start is recorded on the main screen's shadow, not
        // the application's.
        MediaOpenAction(main, null, listOf(media), false, mode = 0).open(media)
        val viewer = Robolectric.buildActivity(ImageActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, viewer.requestedOrientation)
        // A window screenBrightness of 1f is full brightness.
        assertEquals(1f, viewer.window.attributes.screenBrightness)
    }

    @Test
    fun videoOpensInAnotherAppWithTheEmbeddedPlayerSwitchedOff() {
        val b = openSettings()
        // Turns the embedded player off before the main screen starts.
        b.isUseEmbeddedPlayer.performClick()
        val main = Host.startFromSplash<MainActivity>()
        val video = Media(7, File(android.os.Environment.getExternalStorageDirectory(), "DCIM/v.mp4").path, 0, 0, 2048, 1000, Media.Type.VIDEO)
        MediaOpenAction(main, null, listOf(video), false, mode = 1).open(video)
        // Drains every intent the main screen started; generateSequence stops at the first null.
        val all = generateSequence { shadowOf(main).nextStartedActivity }.toList()
        assertTrue(all.none { it.component?.className?.endsWith("VideoActivity") == true })
        // Exactly one ACTION_VIEW intent must exist; it carries the content uri as data and the
        // file path in the "real_file_path_2" extra.
        val started = all.single { it.action == android.content.Intent.ACTION_VIEW }
        assertEquals(video.uriOfMediaContent, started.data)
        assertEquals(video.path, started.getStringExtra("real_file_path_2"))
    }

    @Test
    fun deleteDialogFollowsDeleteButtonAndRecycleBinSwitches() {
        val b = openSettings()
        // Makes the delete button show for the selection.
        b.isShowDeleteBtn.performClick()
        val main = Host.startFromSplash<MainActivity>()
        // ViewPager2 tags its fragments "f" plus the item id, so page 0 is found as "f0".
        main.binding().viewPager.setCurrentItem(0, false)
        var page: BasePageFragment? = null
        // Waits until the page's adapter holds at least one Media, so the selection below has
        // something to pick.
        runUntil {
            page = main.supportFragmentManager.findFragmentByTag("f0") as? BasePageFragment
            page?.listAdapter?.items?.any { it is Media } == true
        }
        main.onOptionsItemSelected(RoboMenuItem(R.id.selectableMode))
        shadowOf(Looper.getMainLooper()).idle()
        val controller = main.selectablePlugin
        // Selection is keyed by path; the first Media in the list is selected.
        controller.selection.select((page!!.listAdapter.items.first { it is Media } as Media).path)
        shadowOf(Looper.getMainLooper()).idle()
        // Clicks the action mode's delete item and returns the dialog added under "delete_media".
        // The cast throws if no such dialog exists.
        fun deleteDialog(): DialogFragment {
            Thread.sleep(1100)
            controller.actionModeCallback.onActionItemClicked(controller.actionMode!!, RoboMenuItem(R.id.delete))
            shadowOf(Looper.getMainLooper()).idle()
            return main.supportFragmentManager.findFragmentByTag("delete_media") as DialogFragment
        }
        val text = { d: DialogFragment, id: Int -> d.dialog!!.findViewById<TextView>(id) }
        // With the recycle bin in use, the dialog hides the permanent-delete row and its positive
        // button says move.
        val binned = deleteDialog()
        assertEquals(View.GONE, text(binned, R.id.deletePermanently).visibility)
        assertEquals(app.getString(R.string.move), text(binned, R.id.positive).text.toString())
        // Dismissing and idling removes this dialog, so the next lookup finds the new one.
        binned.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // without the recycle bin the dialog asks to delete, and the file goes for good
        b.isMoveToTrash.performClick()
        val plain = deleteDialog()
        assertEquals(app.getString(R.string.are_you_sure_delete_selected), text(plain, R.id.text).text.toString())
        assertEquals(app.getString(R.string.delete), text(plain, R.id.positive).text.toString())
        text(plain, R.id.positive).performClick()
        // The positive click deletes the setup PNG itself, which runUntil waits for on disk.
        runUntil { !File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera/a.png").exists() }
    }

    @Test
    fun foldersPageFollowsRecycleBinShownAndItsPosition() {
        // A second folder lets the list reach the two entries that folders() waits for.
        Host.writePng("DCIM/Other/b.png", 8, 8, 0x00FF00)
        // Indexes the new file in the store.
        store.scan()
        val b = openSettings()
        // Starts a fresh main screen, opens the folders tab (page "f1"), and polls until at least
        // two folders are listed and expected holds. Otherwise runUntil fails the test.
        fun folders(expected: (List<Folder>) -> Boolean): List<Folder> {
            val main = Host.startFromSplash<MainActivity>()
            main.findViewById<View>(R.id.folders).performClick()
            var list: List<Folder> = emptyList()
            runUntil {
                val page = main.supportFragmentManager.findFragmentByTag("f1") as? FolderFragment
                list = page?.folderViewModel?.folders?.filterIsInstance<Folder>() ?: emptyList()
                list.size >= 2 && expected(list)
            }
            return list
        }
        // By default no trash folder is listed.
        folders { list -> list.none { it.isTrash } }
        b.isShownTrashInFolders.performClick()
        // Showing the bin and choosing first puts the trash folder at the head of the list;
        // choosing last moves it to the end.
        b.isShownFirst.performClick()
        folders { it.first().isTrash }
        b.isShownLast.performClick()
        folders { it.last().isTrash }
    }
}
