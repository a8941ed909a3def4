package com.easy.apps.garbebex

import android.app.Activity
import android.content.Intent
import android.os.Environment
import app.gallery.ui.BasePageFragment
import com.easy.apps.garbebex.activity.ImageActivity
import com.easy.apps.garbebex.activity.PickerActivity
import com.easy.apps.garbebex.activity.video.VideoActivity
import java.io.File
import org.robolectric.Robolectric
import renmero.items.Media
import android.os.Looper
import android.view.View
import androidx.preference.PreferenceManager
import com.easy.apps.garbebex.activity.PaywallActivity
import com.easy.apps.garbebex.activity.SettingsActivity
import com.easy.apps.garbebex.activity.TrashActivity
import com.easy.apps.garbebex.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** The main screen's actions: drawer, options menu, selection, opening and picking media, rate on back. */
@RunWith(RobolectricTestRunner::class)
class MainActionsTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    private lateinit var store: hoststubs.MediaStoreStandIn

    @Before
    fun host() {
        store = Host.prepare()
        // The permissions are granted before any activity starts, so screens that check them at
        // creation already find them held.
        shadowOf(app).grantPermissions(*StartApp.MEDIA_PERMISSIONS)
    }

    /**
     * Each try advances the looper clock by 50 ms and then sleeps 50 ms of real time, so 100 tries
     * give about 5 s of each. The what lambda runs only when the final check fails, and puts the
     * state at that moment into the message; by default that text is empty.
     */
    private fun until(what: () -> Any? = { "" }, condition: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(50)
        }
        assertTrue("condition not reached: " + what(), condition())
    }

    /**
     * until { true } returns after a single 50 ms idle, which lets the work posted during setup
     * run once.
     */
    private fun main(): MainActivity = Host.startFromSplash<MainActivity>().also { until { true } }

    @Test
    fun drawerEntriesOpenTheirScreensAndIntents() {
        val main = main()
        val nav = shadowOf(main)
        // Clicks a view in the drawer's first header view and drains the looper so the click's
        // startActivity is recorded. It then removes that intent from the queue. If nothing was
        // started, the result is null and the next line that reads it fails.
        fun click(id: Int): Intent {
            main.binding().navView.getHeaderView(0).findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return nav.nextStartedActivity
        }
        assertEquals(SettingsActivity::class.java.name, click(R.id.settings).component!!.className)
        assertEquals(TrashActivity::class.java.name, click(R.id.trashcan).component!!.className)
        assertEquals(PaywallActivity::class.java.name, click(R.id.premium).component!!.className)
        // Share wraps an ACTION_SEND intent in a chooser, so the inner intent is read from
        // EXTRA_INTENT.
        val share = click(R.id.share)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        assertEquals("market://details?id=" + app.packageName, click(R.id.rate).data.toString())
        // Feedback is also a chooser, wrapping a SENDTO intent whose data is a bare mailto: Uri.
        val feedback = click(R.id.feedback).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, feedback.action)
        assertEquals("mailto:", feedback.data.toString())
        assertEquals(Intent.ACTION_VIEW, click(R.id.policy).action)
    }

    /**
     * The tag "f0" is the one the pager's adapter gives page 0. The wait needs at least two Media
     * items, the two PNGs written by writeMedia. Other item kinds in the list are not counted.
     */
    private fun mediaPage(main: MainActivity): BasePageFragment {
        main.binding().viewPager.setCurrentItem(0, false)
        var page: BasePageFragment? = null
        until {
            page = main.supportFragmentManager.findFragmentByTag("f0") as? BasePageFragment
            page != null && page!!.listAdapter.items.count { it is Media } >= 2
        }
        return page!!
    }

    /**
     * Writes two 8x8 PNGs and a 64-byte MP4 in DCIM/Camera, plus an MP3 in Music. store.scan()
     * then adds their rows before any screen queries the store.
     */
    private fun writeMedia() {
        Host.writePng("DCIM/Camera/a.png", 8, 8, 0xFF0000)
        Host.writePng("DCIM/Camera/b.png", 8, 8, 0x00FF00)
        File(Environment.getExternalStorageDirectory(), "DCIM/Camera/c.mp4").writeBytes(ByteArray(64))
        File(Environment.getExternalStorageDirectory(), "Music/d.mp3").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(64))
        store.scan()
    }

    @Test
    fun optionsMenuOpensItsDialogs() {
        val main = main()
        // Calls onOptionsItemSelected with a RoboMenuItem, so no menu has to be inflated. Draining
        // the looper afterwards commits each dialog's fragment transaction before the test looks
        // it up by tag.
        fun select(id: Int) {
            main.onOptionsItemSelected(RoboMenuItem(id))
            shadowOf(Looper.getMainLooper()).idle()
        }
        select(R.id.sort)
        select(R.id.group)
        select(R.id.create_cluster)
        val tags = listOf("sorting", "grouping", "create_cluster")
        for (tag in tags) assertNotNull(tag, main.supportFragmentManager.findFragmentByTag(tag))
        select(R.id.premium)
        assertEquals(PaywallActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        select(R.id.search)
        // The search item works differently from the others: it opens an action mode on the search
        // controller instead of showing a dialog.
        assertNotNull(main.searchController().actionMode)
    }

    @Test
    fun imageTileOpensImageActivity() {
        writeMedia()
        val main = main()
        val page = mediaPage(main)
        tap(page, "a.png")
        // The start may be posted rather than run at once, so the test waits until an intent is
        // queued before it removes it.
        until { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(ImageActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /**
     * Selection mode is entered from the menu. A tap then selects a.png, so the count is 1, and
     * selectAll brings it to 2. Share, info and fav each act on that selection, and closing the
     * bar clears it. Both ways out of selection mode are checked: the bar's close, and back.
     */
    @Test
    fun multiSelectCountsSelectsAllSharesFavouritesAndClears() {
        writeMedia()
        val main = main()
        val page = mediaPage(main)
        val controller = main.selectionMenuController()
        main.onOptionsItemSelected(RoboMenuItem(R.id.selectableMode))
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(controller.actionMode)
        tap(page, "a.png")
        assertEquals(1, controller.selection.paths().size)
        val callback = controller.actionModeCallback
        callback.onActionItemClicked(controller.actionMode!!, RoboMenuItem(R.id.selectAll))
        until { controller.selection.paths().size == 2 }
        Thread.sleep(1100)
        callback.onActionItemClicked(controller.actionMode!!, RoboMenuItem(R.id.share))
        until { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).nextStartedActivity.action)
        callback.onActionItemClicked(controller.actionMode!!, RoboMenuItem(R.id.info))
        until { main.supportFragmentManager.findFragmentByTag("detail_selected") != null }
        callback.onActionItemClicked(controller.actionMode!!, RoboMenuItem(R.id.fav))
        // Fav marks each selected item. The wait ends when both are favourites in
        // PrefFavoriteMediaCache's shared instance.
        until { controller.selectedMedia().count { renmero.repo.pref_media_cache.PrefFavoriteMediaCache.instance!!.isFav(it) } == 2 }
        controller.actionMode!!.finish()
        until { controller.selection.paths().isEmpty() }
        // the bar's close leaves selection mode: a tap opens the tile again
        until { controller.actionMode == null && !controller.selection.active }
        tap(page, "a.png")
        until { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(ImageActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // back leaves it too, and the screen stays
        main.onOptionsItemSelected(RoboMenuItem(R.id.selectableMode))
        until { controller.actionMode != null }
        main.onBackPressed()
        until { controller.actionMode == null && !controller.selection.active }
        assertTrue(!main.isFinishing)
    }

    /**
     * The title is chosen by hasExtra, so EXTRA_ALLOW_MULTIPLE counts as multiple even when its
     * value is false. For example, picking a.png then b.png without that extra leaves one path,
     * b.png, because a later tap replaces the earlier one.
     */
    private fun pick(intent: Intent, vararg names: String): Intent {
        writeMedia()
        val picker = Robolectric.buildActivity(PickerActivity::class.java, intent).setup().get()
        val page = mediaPage(picker)
        val multiple = intent.hasExtra(Intent.EXTRA_ALLOW_MULTIPLE)
        assertEquals(app.getString(if (multiple) R.string.select_images else R.string.select_image), picker.binding().toolbar.title)
        tap(page, names[0])
        // the first tapped tile shows its check
        val recycler = page.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler)
        val first = page.listAdapter.items.indexOfFirst { it is Media && it.path.endsWith(names[0]) }
        // The first tile's holder is cast to MediaViewHolder to read its check container. The cast
        // fails if the position holds another kind of holder.
        until { (recycler.findViewHolderForAdapterPosition(first) as app.gallery.holders.MediaViewHolder).checkContainer.visibility == View.VISIBLE }
        for (name in names.drop(1)) tap(page, name)
        val controller = picker.selectionMenuController()
        // a single pick keeps only the last tapped
        assertEquals(if (multiple) names.size else 1, controller.selection.paths().size)
        controller.actionModeCallback.onActionItemClicked(controller.actionMode!!, RoboMenuItem(R.id.confirm))
        // If the picker never finishes, the failure message lists the selected paths.
        until({ controller.selectedMedia().map { it.path } }) { picker.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        return shadowOf(picker).resultIntent
    }

    @Test
    fun pickReturnsTheChosenImage() {
        val result = pick(Intent(Intent.ACTION_PICK).setType("image/*"), "a.png", "b.png")
        val b = app.contentResolver.query(result.data!!, arrayOf("_data"), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
        assertTrue(b, b.endsWith("/b.png"))
    }

    @Test
    fun getContentWithAllowMultipleReturnsAllChosen() {
        val result = pick(
            Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true),
            "a.png", "b.png",
        )
        // With multiple allowed, the chosen items come back as clipData, one item for each pick.
        assertEquals(2, result.clipData!!.itemCount)
    }

    @Test
    fun backPressShowsRateDialogWhenItsTime() {
        val main = main()
        // rating was put off until a moment that has passed
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("sec_rate_time", 1L).commit()
        main.onBackPressed()
        until { true }
        assertNotNull(main.supportFragmentManager.findFragmentByTag("rate"))
    }
}
