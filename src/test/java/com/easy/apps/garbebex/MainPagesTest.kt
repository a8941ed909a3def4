/*
 * Checks the main screen's three pages against media written to shared storage: the media list,
 * folder tiles with counts and covers, the system collections, the long-press type filter,
 * reopening the last page, and reloading after a MediaStore change. Before each test, host()
 * readies the host, grants permissions and marks today as the last day opened. Tests write media,
 * scan it, start MainActivity through Splash, and find each page by the tag "f" plus its index.
 * Waiting uses waitFor, which polls the main looper and fails with a named AssertionError after
 * 100 tries.
 */
package com.easy.apps.garbebex

import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.gallery.ui.BasePageFragment
import app.pages.ClusterPageFragment
import app.pages.FolderFragment
import com.easy.apps.garbebex.activity.ClusterActivity
import com.easy.apps.garbebex.activity.FolderActivity
import com.easy.apps.garbebex.activity.TrashActivity
import com.easy.apps.garbebex.activity.main.MainActivity
import hoststubs.MediaStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import renmero.items.Cluster
import renmero.items.Folder
import renmero.items.Media
import renmero.prefs.PrefApp
import renmero.prefs.PrefSettings
import renmero.prefs.PrefTypes
import java.io.File
import java.time.Duration
import java.util.Date

/** The main screen's pages: media, folders, collections, the type filter, paging and refresh. */
@RunWith(RobolectricTestRunner::class)
class MainPagesTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private lateinit var store: MediaStoreStandIn

    @Before
    fun host() {
        store = Host.prepare()
        shadowOf(app).grantPermissions(*StartApp.MEDIA_PERMISSIONS)
        // Today's date, formatted as yyyyMMdd digits and parsed as an Int, so lastDayOpened equals
        // the current day at launch.
        PrefApp(app).lastDayOpened = DateFormat.format("yyyyMMdd", Date()).toString().toInt()
    }

    /** [advance]: also moves the main looper's clock on, for work posted with a delay (debounces). */
    private fun waitFor(what: String, advance: Boolean = false, condition: () -> Boolean) {
        for (i in 0 until 100) {
            // idle() runs only the work already due. idleFor moves the clock 100 ms per try, so up
            // to 10 s of looper time can pass, which delayed posts need.
            if (advance) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) else shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(100)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * The files give four media in three folders: two PNGs in Camera, one in Pictures, and a
     * 4096-byte video in Movies.
     */
    private fun writeMedia() {
        Host.writePng("DCIM/Camera/a.png", 40, 30, 0xff0000)
        Host.writePng("DCIM/Camera/b.png", 20, 10, 0x00ff00)
        Host.writePng("Pictures/c.png", 20, 10, 0x0000ff)
        File(Environment.getExternalStorageDirectory(), "Movies/v.mp4").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(4096)) /* the app skips videos of 1 KB or less */ }
        store.scan()
    }

    /**
     * Collects RecyclerViews depth-first, in child order. It does not look inside a RecyclerView,
     * so first() returns the outermost list met first.
     */
    private fun lists(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun MainActivity.page(index: Int) = supportFragmentManager.findFragmentByTag("f$index")

    /**
     * The cast throws while page 0 is missing or is not a BasePageFragment, so the messages wrap
     * this call in runCatching.
     */
    private fun MainActivity.mediaNames(): List<String> =
        (page(0) as BasePageFragment).listAdapter.items.filterIsInstance<Media>().map { File(it.path).name }

    private fun start(): MainActivity = Host.startFromSplash<MainActivity>().also { main ->
        waitFor("media page") { main.page(0) != null }
    }

    @Test
    fun mediaPageShowsStoreMedia() {
        writeMedia()
        val main = start()
        // The what string is built once, when waitFor is called, so a timeout reports the names
        // present before the wait began.
        waitFor("media items, have ${runCatching { main.mediaNames() }}") { main.mediaNames().size == 4 }
        assertEquals(setOf("a.png", "b.png", "c.png", "v.mp4"), main.mediaNames().toSet())
        val grid = lists(main.page(0)!!.requireView()).first()
        waitFor("grid rows") { grid.childCount > 0 }
    }

    @Test
    fun foldersPageShowsOneTilePerFolder() {
        writeMedia()
        val main = start()
        main.findViewById<View>(R.id.folders).performClick()
        waitFor("folder page") { main.page(1) != null }
        val folders = { (main.page(1) as FolderFragment).adapter.currentList.filterIsInstance<Folder>().map { it.name } }
        waitFor("folders, have ${runCatching { folders() }}") { folders().size == 3 }
        assertEquals(setOf("Camera", "Pictures", "Movies"), folders().toSet())
        val list = lists(main.page(1)!!.requireView()).first()
        waitFor("folder tiles") { list.childCount > 0 }
        // the Camera tile: its count, and its cover through Glide
        val camera = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<android.widget.TextView>(R.id.nameTV).text == "Camera" }
        // Camera holds a.png and b.png, so its tile reads "2 objects".
        assertEquals("2 objects", camera.findViewById<android.widget.TextView>(R.id.mediaCountTV).text.toString())
        // The clock is advanced so the delayed main-thread steps of the image load can run and set
        // a BitmapDrawable.
        waitFor("cover", advance = true) { camera.findViewById<android.widget.ImageView>(R.id.cover).drawable is android.graphics.drawable.BitmapDrawable }
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Removes queued intents until one has a component, which skips implicit intents started
        // earlier. If the queue empties first, next is null and the assertion fails.
        val next = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component != null }
        assertEquals(FolderActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun collectionsPageShowsSystemCollectionsAndATapOpensThem() {
        writeMedia()
        val main = start()
        main.findViewById<View>(R.id.collections).performClick()
        waitFor("collections page") { main.page(2) != null }
        val clusters = { (main.page(2) as ClusterPageFragment).clustersAdapter().items }
        waitFor("clusters, have ${runCatching { clusters() }}") { clusters().any { it is Cluster.Fav } }
        val kinds = listOf(Cluster.History::class, Cluster.Trash::class, Cluster.Duplicate::class, Cluster.CustomCluster::class)
        assertTrue(kinds.all { k -> clusters().any { k.isInstance(it) } })
        // a tap opens the collection's screen: the recycle bin its own
        val list = lists(main.page(2)!!.requireView()).first()
        // If no cluster matches, indexOfFirst gives -1, no holder is found, and waitFor times out.
        // The fixed 1080x4000 layout gives the list room to bind tiles.
        fun tap(which: (Any) -> Boolean): String {
            var tile: RecyclerView.ViewHolder? = null
            waitFor("tile") {
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 4000)
                list.scrollToPosition(clusters().indexOfFirst(which))
                tile = list.findViewHolderForAdapterPosition(clusters().indexOfFirst(which))
                tile != null
            }
            tile!!.itemView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(main).nextStartedActivity.component!!.className
        }
        assertEquals(ClusterActivity::class.java.name, tap { it is Cluster.Fav })
        assertEquals(TrashActivity::class.java.name, tap { it is Cluster.Trash })
    }

    @Test
    fun longPressOnVideoShowsOnlyVideosAndIsKept() {
        writeMedia()
        val main = start()
        waitFor("media items") { main.mediaNames().size == 4 }
        main.findViewById<View>(R.id.video_type_btn).performLongClick()
        waitFor("videos only, have ${runCatching { main.mediaNames() }}") { main.mediaNames() == listOf("v.mp4") }
        // The filter persists: the saved types hold only VIDEO.
        assertEquals(setOf(Media.Type.VIDEO), PrefTypes(app, PrefSettings(app)).types())
    }

    @Test
    fun pageButtonsSwitchPagesAndLastPageIsReopened() {
        writeMedia()
        // launchPage is set to -1, the setting under which this test expects the last opened page
        // to be restored.
        PrefSettings(app).launchPage = -1
        val main = start()
        main.findViewById<View>(R.id.collections).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, main.binding().viewPager.currentItem)
        assertEquals(2, PrefApp(app).lastPageOpened)
        // A second launch through Splash reads the saved page and opens on index 2.
        val again = Host.startFromSplash<MainActivity>()
        assertEquals(2, again.binding().viewPager.currentItem)
    }

    @Test
    fun mediaStoreChangeReloadsMediaPage() {
        writeMedia()
        val main = start()
        waitFor("media items") { main.mediaNames().size == 4 }
        Host.writePng("DCIM/Camera/d.png", 20, 10, 0xffffff)
        store.scan()
        // The notify on the images Uri triggers the reload. The clock is advanced because the
        // reload may be debounced. The new d.png brings the count from 4 to 5.
        app.contentResolver.notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
        waitFor("new item, have ${runCatching { main.mediaNames() }}", advance = true) { main.mediaNames().size == 5 }
    }
}
