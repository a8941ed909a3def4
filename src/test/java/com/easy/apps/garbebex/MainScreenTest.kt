/*
 * Robolectric tests that start the app's main activity from its splash screen and check the main
 * screen's behaviour. They cover the media grid's month headers and duration badge, tapping tiles,
 * drag-select and the fast-scroll handle, search, the appearance, sort and group dialogs, folder
 * creation and folder popups, collections, and the drawer's mode popup. Each test first writes
 * files under external storage through writeMedia or file and rescans the store, then calls
 * start(). Page loads and list diffs finish after the call that caused them, so tests poll with
 * until instead of asserting right away. host() must run before each test. holderAt forces layout
 * so off-screen rows get holders, and clickPopupItem finds the menu list inside the latest popup
 * window.
 */
package com.easy.apps.garbebex

import android.content.ComponentName
import android.content.DialogInterface
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.os.Looper
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.gallery.holders.MediaViewHolder
import app.popupmenu.PopupMenuFragment
import app.gallery.holders.DurationMediaHolder
import app.gallery.ui.BasePageFragment
import app.appearance2.FolderAppearanceFragment
import app.gallery2.AudioDialogFragment
import app.gallery2.CreateClusterDialog
import app.gallery2.InterstitialFragment
import app.pages.FolderFragment
import app.rename.RenameDialogFragment
import app.rename.RenameFolderDialog
import com.easy.apps.garbebex.activity.CoverActivity
import com.easy.apps.garbebex.activity.main.MainActivity
import com.easy.apps.garbebex.activity.video.VideoActivity
import com.easy.apps.garbebex.databinding.PageFolderFragmentBinding
import com.easy.apps.garbebex.databinding.DialogAppearanceBinding
import com.easy.apps.garbebex.databinding.DialogCreateClusterBinding
import com.easy.apps.garbebex.databinding.DialogSortingBinding
import com.easy.apps.garbebex.databinding.FragmentAppearanceMediaBinding
import com.easy.apps.garbebex.databinding.NavigationLayoutBinding
import com.easy.apps.garbebex.databinding.PageFragmentBinding
import hoststubs.MediaStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import renmero.playback.service.PlaybackService
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import renmero.items.Folder
import renmero.items.Media
import renmero.items.TitleItem
import renmero.prefs.PrefApp
import renmero.prefs.PrefAppearance
import renmero.prefs.PrefSettings
import renmero.repo.pref_media_cache.PrefCluster
import java.io.File
import java.time.Duration
import java.util.Calendar
import java.util.Date

/** The main screen's jobs not covered by MainPagesTest/MainActionsTest (theme: SettingsTest): badges, grouping, dialogs, popups, search, drag-select. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * Read again on every access, and cast to the app's own App class.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * Set in host(); tests that write files after setup must call its scan() before the app can
     * list them.
     */
    private lateinit var store: MediaStoreStandIn
    private val root get() = Environment.getExternalStorageDirectory()

    @Before
    fun host() {
        // Host.prepare returns the media store that scan() fills from the files on disk.
        store = Host.prepare()
        shadowOf(app).grantPermissions(*StartApp.MEDIA_PERMISSIONS)
        // Stores today's date as a yyyyMMdd number in lastDayOpened.
        PrefApp(app).lastDayOpened = DateFormat.format("yyyyMMdd", Date()).toString().toInt()
    }

    /**
     * Polls up to 100 rounds: each round advances the main looper by 100 ms of virtual time, then
     * checks condition. After the last round it throws, with what() in the message; by default
     * that message is empty. The maximum wait is therefore about 10 s of looper time and 5 s of
     * real time.
     */
    private fun until(what: () -> Any? = { "" }, condition: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            // idleFor only runs main-thread tasks, so the real sleep gives worker threads time to
            // post their results before the next round.
            Thread.sleep(50)
        }
        throw AssertionError("condition not reached: " + what())
    }

    /**
     * Writes size zero bytes at root/rel, creating parent folders. The modification time is noon
     * on the given day of Calendar month index 2, the third month. When durationMs is given, it is
     * registered with the shadow metadata retriever as that file's duration.
     */
    private fun file(rel: String, size: Int, day: Int, durationMs: Long? = null) =
        File(root, rel).apply {
            parentFile!!.mkdirs()
            writeBytes(ByteArray(size))
            setLastModified(Calendar.getInstance().apply { set(2024, 2, day, 12, 0) }.timeInMillis)
            durationMs?.let { ShadowMediaMetadataRetriever.addMetadata(absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, it.toString()) }
        }

    private fun writeMedia() {
        // The two PNGs are dated in month index 0 and the video and audio in month index 2. That
        // gives two month groups and the newest-first order s.mp3 (day 12), v.mp4 (day 10), b.png
        // (day 11, earlier month), a.png.
        Host.writePng("DCIM/Camera/a.png", 8, 8, 0xFF0000).setLastModified(Calendar.getInstance().apply { set(2024, 0, 10) }.timeInMillis)
        Host.writePng("DCIM/Camera/b.png", 8, 8, 0x00FF00).setLastModified(Calendar.getInstance().apply { set(2024, 0, 11) }.timeInMillis)
        // 61_000 ms is what the grid later shows as "01:01".
        file("Movies/v.mp4", 4096, 10, 61_000) // the app skips videos of 1 KB or less
        file("Music/s.mp3", 2048, 12, 5_000)
        // Must come after all writes so the store indexes all four files.
        store.scan()
    }

    /**
     * Pager fragments are found by the tag "f" plus their index: 0 is the media page and 1 the
     * folders page.
     */
    private fun MainActivity.page(index: Int) = supportFragmentManager.findFragmentByTag("f$index")

    private fun MainActivity.mediaPage() = page(0) as BasePageFragment

    /**
     * Keeps only Media entries, so TitleItem month headers are dropped, and returns bare file
     * names.
     */
    private fun MainActivity.mediaNames(): List<String> =
        mediaPage().listAdapter.items.filterIsInstance<Media>().map { File(it.path).name }

    private fun MainActivity.folders(): List<String> =
        (page(1) as FolderFragment).adapter.currentList.filterIsInstance<Folder>().map { it.name }

    /**
     * The activity is returned only after the media page fragment is attached.
     */
    private fun start(): MainActivity = Host.startFromSplash<MainActivity>().also { main ->
        until { main.page(0) != null }
    }

    /**
     * Passes a RoboMenuItem with the id straight to the activity's menu handler, then runs
     * whatever it posted, such as showing a dialog.
     */
    private fun select(main: MainActivity, id: Int) {
        main.onOptionsItemSelected(RoboMenuItem(id))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lays the list out and returns the holder at [position]. */
    private fun holderAt(recycler: RecyclerView, position: Int): RecyclerView.ViewHolder {
        // Robolectric runs no frame passes, so each round measures and lays out the list itself at
        // 1080 by 4000 px and scrolls to the position. The holder stays null until the row at that
        // adapter position is bound.
        var holder: RecyclerView.ViewHolder? = null
        until({ "holder $position of ${recycler.adapter?.itemCount}" }) {
            recycler.measure(
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
            )
            recycler.layout(0, 0, 1080, 4000)
            recycler.scrollToPosition(position)
            holder = recycler.findViewHolderForAdapterPosition(position)
            holder != null
        }
        return holder!!
    }

    /**
     * Pre-order walk: the view first, then every descendant, depth first.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** Picks the item [id] of the popup menu on screen (an androidx PopupMenu shows a list popup). */
    private fun clickPopupItem(id: Int) {
        // The popup's content holds a ListView whose items are MenuItemImpl. The row is matched by
        // itemId, and first throws if no row has that id.
        val popup = shadowOf(app).latestPopupWindow
        val list = views(popup.contentView).filterIsInstance<ListView>().first()
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItemImpl).itemId == id }
        list.performItemClick(list, position, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun mediaListEmittedAgainWhileTheGridFadesNewRowsIn() {
        writeMedia()
        val main = start()
        until { main.mediaNames().size == 4 }
        val page = main.mediaPage()
        val recycler = page.requireView().findViewById<RecyclerView>(R.id.recycler)
        val items = page.listAdapter.items
        // Shrinks the list to one item, and idle applies that diff.
        page.listAdapter.submitList(items.take(1))
        shadowOf(Looper.getMainLooper()).idle()
        // new rows laid out, so the item animator's fade-in starts on the next frame, when the list comes again
        page.listAdapter.submitList(items)
        // A manual layout pass with the current size lays out the re-added rows, so their add
        // animations are scheduled before the same list is submitted again.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(recycler.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(recycler.height, View.MeasureSpec.EXACTLY))
        recycler.layout(recycler.left, recycler.top, recycler.right, recycler.bottom)
        page.listAdapter.submitList(items)
        // 500 ms of looper time lets any pending fade-in run to its end before the alpha check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // More than one row must be on screen, or the alpha check would be trivial.
        assertTrue(recycler.childCount > 1)
        assertTrue((0 until recycler.childCount).all { recycler.getChildAt(it).alpha == 1f })
    }

    @Test
    fun mediaPageShowsVideoAndAudioGroupedByMonthWithDurationBadge() {
        writeMedia()
        val main = start()
        // newest first (date modified, descending), one header per month, once the sorted list is in
        until({ main.mediaNames() }) { main.mediaNames() == listOf("s.mp3", "v.mp4", "b.png", "a.png") }
        val items = main.mediaPage().listAdapter.items
        // One header for each of the two months used by writeMedia, and the list starts with a
        // header.
        assertEquals(2, items.count { it is TitleItem })
        assertTrue(items.first() is TitleItem)
        val recycler = main.mediaPage().requireView().findViewById<RecyclerView>(R.id.recycler)
        val video = holderAt(recycler, items.indexOfFirst { it is Media && it.path.endsWith("v.mp4") }) as DurationMediaHolder
        // 61_000 ms is 61 s, which is 1 minute and 1 second, shown as "01:01".
        assertEquals("01:01", video.durationView().text.toString())
        // group: none, through the group dialog
        select(main, R.id.group)
        // The dialog is built only after the fragment transaction runs, hence the wait for a
        // non-null dialog.
        val group = main.supportFragmentManager.findFragmentByTag("grouping") as DialogFragment
        until { group.dialog != null }
        val dialog = group.dialog as AlertDialog
        dialog.findViewById<CompoundButton>(R.id.groupNo)!!.isChecked = true
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // With grouping off, no TitleItem may remain in the list.
        until({ main.mediaPage().listAdapter.items }) { main.mediaPage().listAdapter.items.none { it is TitleItem } }
    }

    @Test
    fun videoTileOpensVideoActivityAndAudioTileOpensAudioSheet() {
        writeMedia()
        val main = start()
        until { main.mediaNames().size == 4 }
        val page = main.mediaPage()
        val recycler = page.requireView().findViewById<RecyclerView>(R.id.recycler)
        // Finds the row by path suffix, clicks it, and advances time by only 100 ms rather than
        // idling without a limit.
        fun tap(name: String) {
            holderAt(recycler, page.listAdapter.items.indexOfFirst { it is Media && it.path.endsWith(name) }).itemView.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the audio sheet animates without end
        }
        tap("v.mp4")
        // Waits until the click has led to an activity start.
        until { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(VideoActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        Thread.sleep(600) // repeated taps within 500 ms are dropped
        // the sheet's player service is left unbound here: once playing, its cover spins without end
        shadowOf(app).declareComponentUnbindable(ComponentName(app, PlaybackService::class.java))
        tap("s.mp3")
        // The audio tile shows a fragment tagged "audio_dialog" instead of starting an activity.
        until { main.supportFragmentManager.findFragmentByTag("audio_dialog") is AudioDialogFragment }
    }

    @Test
    fun longPressThenDragSelectsTheRange() {
        writeMedia()
        val main = start()
        until { main.mediaNames().size == 4 }
        val page = main.mediaPage()
        val recycler = page.requireView().findViewById<RecyclerView>(R.id.recycler)
        val items = page.listAdapter.items
        val first = holderAt(recycler, items.indexOfFirst { it is Media && it.path.endsWith("s.mp3") }).itemView
        // The long press on s.mp3 starts selection mode with that item.
        first.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val target = holderAt(recycler, items.indexOfFirst { it is Media && it.path.endsWith("v.mp4") }).itemView
        // The event's coordinates are the target row's centre in the recycler's own coordinates,
        // since x and y are relative to the parent.
        fun touch(action: Int) {
            recycler.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, target.x + target.width / 2f, target.y + target.height / 2f, 0))
        }
        touch(android.view.MotionEvent.ACTION_MOVE) // taken by the drag-select listener
        // The next move and the up extend the range to v.mp4, which sits right after s.mp3 in
        // newest-first order.
        touch(android.view.MotionEvent.ACTION_MOVE)
        touch(android.view.MotionEvent.ACTION_UP)
        val selection = main.selectionMenuController().selection
        // The range is exactly the two items s.mp3 and v.mp4, and an action mode is open.
        until({ selection.paths() }) { selection.paths().size == 2 }
        assertTrue(main.selectionMenuController().actionMode != null)
    }

    @Test
    fun draggingTheFastScrollHandleShowsTheBubbleAndLocksRefreshAndTheMainControls() {
        writeMedia()
        val main = start()
        until { main.mediaNames().size == 4 }
        val page = main.mediaPage()
        val binding = page.binding as PageFragmentBinding
        fun drag(action: Int) {
            // Events at (1,1) in the handle's own coordinates.
            page.fastScroller.handle.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        }
        page.fastScroller.setVisible(true) // the handle shows while the list scrolls (it starts faded out)
        drag(android.view.MotionEvent.ACTION_DOWN)
        drag(android.view.MotionEvent.ACTION_MOVE)
        // While the handle is dragged, the bubble shows and pull-to-refresh and the home control
        // are disabled.
        assertEquals(View.VISIBLE, binding.bubbleTextBox.visibility)
        assertEquals(false, binding.swipeRefreshLayout.isEnabled)
        assertEquals(false, main.findViewById<View>(R.id.home).isEnabled) // the host's BooleanCallback
        drag(android.view.MotionEvent.ACTION_UP)
        // Releasing the handle reverses all three.
        assertEquals(View.GONE, binding.bubbleTextBox.visibility)
        assertEquals(true, binding.swipeRefreshLayout.isEnabled)
        assertEquals(true, main.findViewById<View>(R.id.home).isEnabled)
    }

    @Test
    fun searchFiltersTheMediaPage() {
        writeMedia()
        val main = start()
        until { main.mediaNames().size == 4 }
        // Window y of the content box, read again on each call.
        val top = { IntArray(2).also { main.binding().contentBox.getLocationInWindow(it) }[1] }
        val before = top()
        select(main, R.id.search)
        // the search bar takes the top bar's place: the screen's content stays where it was
        assertEquals(before, top())
        // "b.p" matches only b.png among the four names.
        main.searchController().searchField!!.setText("b.p")
        until({ main.mediaNames() }) { main.mediaNames() == listOf("b.png") }
        // Finishing the search action mode clears the filter, so all four items return.
        main.searchController().actionMode!!.finish()
        until({ main.mediaNames() }) { main.mediaNames().size == 4 }
    }

    @Test
    fun appearanceDialogOpensOnTheCurrentPageTabAndSaves() {
        val main = start()
        // Jumps to page 2 without animation, so the appearance sheet should open on the matching
        // tab.
        main.binding().viewPager.setCurrentItem(2, false)
        select(main, R.id.appearance)
        val sheet = main.supportFragmentManager.findFragmentByTag("appearance") as InterstitialFragment
        until { sheet.view != null }
        val binding = DialogAppearanceBinding.bind(sheet.requireView())
        assertEquals(R.id.clusters, binding.tab.selectedItemId)
        assertEquals(2, binding.viewPager.currentItem)
        // five columns for the collections, reset puts back three, five again, then confirm (no ad: the stand-in loads none)
        until { sheet.childFragmentManager.findFragmentByTag("f2")?.view != null }
        val page = sheet.childFragmentManager.findFragmentByTag("f2") as FolderAppearanceFragment
        // The sequence picks five columns, resets to three, and then picks five again.
        page.requireView().findViewById<View>(R.id.colCount5).performClick()
        binding.reset.performClick()
        assertEquals(3, page.columnCount)
        page.requireView().findViewById<View>(R.id.colCount5).performClick()
        binding.confirm.performClick()
        // Confirm saves the column count in the preferences; mediaAppearance is also set.
        until { PrefAppearance(app).clusterColumnCount == 5 }
        assertTrue(PrefAppearance(app).mediaAppearance != null)
    }

    @Test
    fun mediaTabColumnsAndResolutionInfoReachTheMediaPage() {
        writeMedia()
        val main = start()
        until { main.mediaNames().size == 4 }
        main.findViewById<View>(R.id.home).performClick() // the first start opens on the folders page
        select(main, R.id.appearance)
        val sheet = main.supportFragmentManager.findFragmentByTag("appearance") as InterstitialFragment
        // Waits for tab f0, the media tab, because the media page is now the current page.
        until { sheet.childFragmentManager.findFragmentByTag("f0")?.view != null }
        val binding = DialogAppearanceBinding.bind(sheet.requireView())
        assertEquals(R.id.media, binding.tab.selectedItemId)
        val tab = FragmentAppearanceMediaBinding.bind(sheet.childFragmentManager.findFragmentByTag("f0")!!.requireView())
        tab.colCount5.performClick()
        // The info-type row opens a popup fragment tagged "popup_menu" in the activity, not in the
        // sheet.
        tab.infoType.performClick()
        until { main.supportFragmentManager.findFragmentByTag("popup_menu")?.view != null }
        val popup = main.supportFragmentManager.findFragmentByTag("popup_menu") as PopupMenuFragment
        val rows = popup.requireView().findViewById<RecyclerView>(R.id.recycler)
        // The popup's rows live in a RecyclerView, so its holder is laid out and clicked like a
        // grid tile.
        holderAt(rows, popup.items.indexOfFirst { it.id == R.id.infoTypeResolution }).itemView.performClick()
        until { tab.infoTypeValue.text == app.getString(R.string.resolution) }
        binding.confirm.performClick()
        val recycler = main.mediaPage().requireView().findViewById<RecyclerView>(R.id.recycler)
        // Confirm reaches the media page's grid as a span count of 5.
        until({ (recycler.layoutManager as GridLayoutManager).spanCount }) { (recycler.layoutManager as GridLayoutManager).spanCount == 5 }
        val image = holderAt(recycler, main.mediaPage().listAdapter.items.indexOfFirst { it is Media && it.path.endsWith("a.png") }) as MediaViewHolder
        // The info line shows the image's width x height, "8x8" for the 8 by 8 PNG.
        until({ image.infoText.text }) { image.infoText.text == "8x8" }
        until { image.coverView.drawable is android.graphics.drawable.BitmapDrawable } // its Glide thumbnail
    }

    @Test
    fun sortDialogByNameAscendingReordersTheMediaPage() {
        writeMedia()
        val main = start()
        until { main.mediaNames().size == 4 }
        main.findViewById<View>(R.id.home).performClick()
        select(main, R.id.sort)
        val sort = main.supportFragmentManager.findFragmentByTag("sorting") as DialogFragment
        until { sort.view != null }
        val binding = DialogSortingBinding.bind(sort.requireView())
        // Name ascending gives the alphabetical order a, b, s, v.
        binding.sortName.isChecked = true
        binding.orderAscending.isChecked = true
        binding.confirm.performClick()
        until({ main.mediaNames() }) { main.mediaNames() == listOf("a.png", "b.png", "s.mp3", "v.mp4") }
    }

    @Test
    fun createFolderMakesItOnDiskAndListsItFirst() {
        writeMedia()
        // Adds a fourth folder, so four folders are expected with the three from writeMedia.
        Host.writePng("Pictures/Trip/c.png", 8, 8, 0x0000FF)
        store.scan()
        val main = start()
        main.findViewById<View>(R.id.folders).performClick()
        until { main.page(1) != null && main.folders().size == 4 }
        // a pull with nothing changed: the layout shows the spinner and calls the page's listener
        val swipe = ((main.page(1) as FolderFragment).binding as PageFolderFragmentBinding).swipeRefreshLayout
        // Waits until the first load's spinner is off before simulating a pull.
        until { !swipe.isRefreshing }
        val listed = main.folders()
        // Setting isRefreshing in code does not notify the listener, so the private listener is
        // read by reflection and called as a pull would call it.
        swipe.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        until({ main.folders() }) { !swipe.isRefreshing }
        // A refresh with nothing changed must leave the same folder list.
        assertEquals(listed, main.folders())
        // Opens the new-folder dialog through the menu, types the name and presses OK, then
        // returns the dialog so a test can keep using it.
        fun create(name: String): RenameDialogFragment {
            select(main, R.id.create_folder)
            val dialog = main.supportFragmentManager.findFragmentByTag("new_folder") as RenameDialogFragment
            until { dialog.dialog != null }
            dialog.binding.editText.setText(name)
            dialog.binding.positive.performClick()
            return dialog
        }
        // the name of the Pictures folder that is listed is taken
        val refused = create("Trip")
        // The refusal comes as a toast with the taken name.
        until { ShadowToast.getTextOfLatestToast() == app.getString(R.string.folder_already_exists, "Trip") }
        // the same dialog takes another name
        assertTrue(refused.binding.editText.isEnabled)
        refused.binding.editText.setText("Trips")
        refused.binding.positive.performClick()
        // The new folder is made in the public Pictures directory.
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Trips")
        until { folder.isDirectory }
        // The new folder is listed first once the list reloads.
        until({ main.folders() }) { main.folders().firstOrNull() == "Trips" }
        // the list is in: the spinner that the create turned on stops
        until { !swipe.isRefreshing }
    }

    @Test
    fun createCollectionStoresIt() {
        val main = start()
        main.findViewById<View>(R.id.collections).performClick()
        // Runs the page switch before the menu action.
        shadowOf(Looper.getMainLooper()).idle()
        select(main, R.id.create_cluster)
        val dialog = main.supportFragmentManager.findFragmentByTag("create_cluster") as CreateClusterDialog
        until { dialog.view != null }
        val binding = DialogCreateClusterBinding.bind(dialog.requireView())
        binding.nameEdittext.setText("Trips")
        binding.confirm.performClick()
        // getClusters is a suspend function, so each poll runs it with runBlocking.
        until { kotlinx.coroutines.runBlocking { PrefCluster(app).getClusters() }.any { it.name == "Trips" } }
    }

    @Test
    fun folderPopupPinPutsTheFolderFirst() {
        writeMedia()
        val main = start()
        main.findViewById<View>(R.id.folders).performClick()
        // runCatching turns the cast error thrown while page 1 is missing into message text.
        until({ runCatching { main.folders() } }) { main.page(1) != null && main.folders().size == 3 }
        val last = main.folders().last()
        val recycler = main.page(1)!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        // Long-presses the last folder tile, so pinning visibly moves it to the top.
        val tile = holderAt(recycler, (main.page(1) as FolderFragment).adapter.currentList.indexOfLast { it is Folder })
        tile.itemView.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        clickPopupItem(R.id.pin)
        until({ main.folders() }) { main.folders().first() == last }
        // hide: a .nomedia file in the folder
        val movies = holderAt(recycler, (main.page(1) as FolderFragment).adapter.currentList.indexOfFirst { it is Folder && it.name == "Movies" })
        movies.itemView.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        clickPopupItem(R.id.hideSHow)
        // Hiding is checked on disk only.
        until { File(root, "Movies/.nomedia").exists() }
    }

    @Test
    fun folderPopupRenameRenamesTheTileAndCoverOpensCoverActivity() {
        writeMedia()
        val main = start()
        main.findViewById<View>(R.id.folders).performClick()
        until { main.page(1) != null && main.folders().size == 3 }
        val recycler = main.page(1)!!.requireView().findViewById<RecyclerView>(R.id.recycler)
        fun popup(name: String, id: Int) {
            holderAt(recycler, (main.page(1) as FolderFragment).adapter.currentList.indexOfFirst { it is Folder && it.name == name }).itemView.performLongClick()
            shadowOf(Looper.getMainLooper()).idle()
            clickPopupItem(id)
        }
        popup("Movies", R.id.folderCover)
        // Reading nextStartedActivity consumes it; the "group_item" extra holds the folder as
        // JSON.
        val cover = shadowOf(main).nextStartedActivity
        assertEquals(CoverActivity::class.java.name, cover.component!!.className)
        assertEquals("Movies", Folder.fromJson(cover.getStringExtra("group_item"))!!.name)
        popup("Movies", R.id.rename)
        // Renaming uses a different dialog class, tagged "set_name".
        val dialog = main.supportFragmentManager.findFragmentByTag("set_name") as RenameFolderDialog
        until { dialog.dialog != null }
        dialog.binding.editText.setText("Films")
        dialog.binding.positive.performClick()
        until({ main.folders() }) { "Films" in main.folders() && "Movies" !in main.folders() }
    }

    @Test
    fun drawerModePopupSwitchesTabsToDots() {
        val main = start()
        // The drawer's controls are in header view 0.
        val drawer = NavigationLayoutBinding.bind(main.binding().navView.getHeaderView(0))
        drawer.mode.performClick()
        clickPopupItem(R.id.mode_without_tabs)
        // Mode value 2 hides the tabs and shows the page indicator instead.
        assertEquals(2, PrefSettings(app).mode)
        assertTrue(main.binding().viewPagerIndicator.visibility == View.VISIBLE)
        assertTrue(main.binding().mainTabs.visibility == View.GONE)
    }
}
