/*
 * Drives the image viewer's controls under Robolectric, end to end. Each test writes images
 * through Host.writePng and prepares the store. It then opens ImageActivity from the intent that
 * the main page's MediaOpenAction starts, clicks a control, and waits until the effect shows up in
 * the media store, the file on disk, a tagged dialog or a started intent. The until helper is the
 * shared clock: it advances the main looper in small steps and sleeps between checks so background
 * work can finish. Tests that delete, restore or save call grantAllFiles before opening the
 * viewer.
 */
package com.easy.apps.garbebex

import android.app.AppOpsManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.DialogFragment
import app.media.open.MediaOpenAction
import com.easy.apps.garbebex.activity.EditImageActivity
import com.easy.apps.garbebex.activity.ImageActivity
import com.easy.apps.garbebex.activity.main.MainActivity
import com.easy.apps.garbebex.databinding.FragmentImageViewerBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import app.gallery.ui.BasePageFragment
import com.easy.apps.garbebex.activity.TrashActivity
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import renmero.items.Media
import renmero.repo.pref_media_cache.PrefFavoriteMediaCache
import java.io.File
import java.time.Duration

/** The image viewer's buttons, from a tap on the main page. */
@RunWith(RobolectricTestRunner::class)
class ViewerButtonsTest {
    /**
     * Read again on each access, so it always returns the application Robolectric built for the
     * current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * The first image. Its path is matched against media rows and trash listings, and its decoded
     * size is checked after a save.
     */
    private lateinit var a: File
    /**
     * Kept so that tests adding files after setup can call scan() to give them media rows before
     * the viewer loads the list.
     */
    private lateinit var store: hoststubs.MediaStoreStandIn

    @Before
    fun host() {
        // The rows are ordered by their _data path, so a.png comes before b.png and index 0 is
        // a.png in the default tests.
        a = Host.writePng("DCIM/Camera/a.png", 40, 30, 0xFF0000)
        Host.writePng("DCIM/Camera/b.png", 40, 30, 0x00FF00)
        // Called after both files exist. Files written later in a test need store.scan() before
        // they are listed.
        store = Host.prepare()
        // Media permissions are granted before any activity starts, so the main page and the
        // viewer can query the store.
        shadowOf(app).grantPermissions(*StartApp.MEDIA_PERMISSIONS)
    }

    /**
     * Reads every image row ordered by path, so list indexes match the order the viewer pages
     * through. Only id, path and size are read from the cursor; the other Media fields are passed
     * as 0.
     */
    private fun images(): List<Media> =
        app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.MediaColumns.DATA)!!.use { c ->
            generateSequence { if (c.moveToNext()) c else null }.map {
                // getColumnIndexOrThrow fails the test if a row has no _id, _data or _size column,
                // instead of reading a default.
                Media(it.getLong(it.getColumnIndexOrThrow("_id")), it.getString(it.getColumnIndexOrThrow("_data")),
                    0, 0, it.getLong(it.getColumnIndexOrThrow("_size")), 0, Media.Type.IMAGE)
            }.toList()
        }

    /**
     * Polls up to 100 rounds. Each round runs the main-looper tasks due in the next 10 ms of fake
     * time, checks the condition, then sleeps 30 ms of real time so worker threads can progress.
     * After about 1 s of looper time and 3 s of wall time, the final assertTrue checks once more
     * and fails the test.
     */
    private fun until(condition: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            Thread.sleep(30)
        }
        assertTrue("condition not reached", condition())
    }

    /**
     * Grants MANAGE_EXTERNAL_STORAGE twice: as a permission, and as MODE_ALLOWED for that app op
     * under this process uid and package.
     */
    private fun grantAllFiles() {
        shadowOf(app).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED,
        )
    }

    /** The viewer opened as the main page opens it on a tap of an image (a.png first). */
    private fun openViewer(index: Int = 0): ImageActivity {
        val main = Host.startFromSplash<MainActivity>()
        val medias = images()
        // trash false and mode 0 open the normal viewer over the whole list. Robolectric records
        // the started intent instead of launching it, so the next two lines take that intent and
        // build the ImageActivity from it.
        MediaOpenAction(main, null, medias, false, mode = 0).open(medias[index])
        val intent: Intent = shadowOf(main).nextStartedActivity
        val viewer = Robolectric.buildActivity(ImageActivity::class.java, intent).setup().get()
        // Waits until the pager has created the page at index and bound its view, so callers can
        // use the page binding straight away.
        until { viewer.mediaViewModel.fragmentAt(index)?.binding != null }
        return viewer
    }

    /**
     * Returns the fragment for the pager's current item. The !! fails at once if that page has not
     * been created.
     */
    private fun page(viewer: ImageActivity) = viewer.mediaViewModel.fragmentAt(viewer.viewPager.currentItem)!!

    @Test
    fun favouriteButtonAddsImageToFavourites() {
        val viewer = openViewer()
        viewer.binding().fav.performClick()
        // The check goes through the shared PrefFavoriteMediaCache instance, not through the
        // viewer, so it sees what the click stored.
        assertTrue(PrefFavoriteMediaCache.instance!!.isFav(viewer.currentMedia!!))
    }

    @Test
    fun shareButtonSendsImageUri() {
        val viewer = openViewer()
        viewer.bottomControllerBinding.share.performClick()
        // The share intent starts asynchronously. peek leaves it queued, so the next line can
        // still take it.
        until { shadowOf(viewer).peekNextStartedActivity() != null }
        val send = shadowOf(viewer).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, send.action)
        // images()[0] is a.png, the page that was opened. The stream extra must be its content
        // URI, and the type must match the png file.
        assertEquals(images()[0].uriOfMediaContent, send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        assertEquals("image/png", send.type)
    }

    @Test
    fun editButtonOpensEditorWithImage() {
        val viewer = openViewer()
        viewer.bottomControllerBinding.edit.performClick()
        until { shadowOf(viewer).peekNextStartedActivity() != null }
        val edit = shadowOf(viewer).nextStartedActivity
        assertEquals(EditImageActivity::class.java.name, edit.component!!.className)
        // The editor gets the image as the intent data, not as an extra.
        assertEquals(images()[0].uriOfMediaContent, edit.data)
    }

    @Test
    fun detailsButtonShowsResolutionExifAndLocation() {
        // c.jpg sorts after a.png and b.png by path, so after the scan it is index 2.
        val jpg = File(a.parentFile, "c.jpg")
        // A JPEG is written because the EXIF tags below are saved into it. The 40x30 size matches
        // the PNGs.
        jpg.outputStream().use { android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        androidx.exifinterface.media.ExifInterface(jpg.path).apply {
            setAttribute(androidx.exifinterface.media.ExifInterface.TAG_MAKE, "Acme")
            setAttribute(androidx.exifinterface.media.ExifInterface.TAG_MODEL, "Cam1")
            setAttribute(androidx.exifinterface.media.ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY, "200")
            // These coordinates come back on the location line with six decimals each, as
            // 55.750000, 37.500000.
            setLatLong(55.75, 37.5)
            // EXIF orientation 6 means a 90-degree turn, which the page is expected to report as
            // orientation 90.
            setAttribute(androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION, "6")
            saveAttributes()
        }
        // Rescans so the new JPEG gets a media row before the viewer loads the list.
        store.scan()
        val viewer = openViewer(2)
        // the page reads the EXIF orientation from the file's descriptor and shows it turned
        until { (page(viewer).binding as FragmentImageViewerBinding).scaleImageView.orientation == 90 }
        viewer.bottomControllerBinding.detail.performClick()
        // The details dialog is shown under the tag detail_audio even for an image. Polling waits
        // until its Dialog object exists.
        until { (viewer.supportFragmentManager.findFragmentByTag("detail_audio") as? DialogFragment)?.dialog != null }
        val dialog = (viewer.supportFragmentManager.findFragmentByTag("detail_audio") as DialogFragment).dialog!!
        fun text(id: Int) = dialog.findViewById<android.widget.TextView>(id).text.toString()
        // Waits for the location line to be filled before reading any field.
        until { text(R.id.location).isNotBlank() }
        assertEquals("c.jpg", text(R.id.name))
        // Only the leading width 40 is checked, so the rest of the resolution text's format is not
        // fixed.
        assertTrue(text(R.id.resolution).startsWith("40"))
        // make and model through ExifInterface, ISO through metadata-extractor
        assertEquals("Acme Cam1\nISO: 200", text(R.id.exif))
        assertEquals("55.750000, 37.500000", text(R.id.location))
    }

    @Test
    fun deleteButtonMovesImageToRecycleBin() {
        // All-files access is set up before the delete flow runs.
        grantAllFiles()
        // a.png the 4th of seven
        for (name in listOf("0", "1", "2", "c", "d")) Host.writePng("DCIM/Camera/$name.png", 40, 30, 0x0000FF)
        store.scan()
        val viewer = openViewer(3)
        // The delete button opens a confirmation dialog under the tag delete_media.
        viewer.bottomControllerBinding.delete.performClick()
        until { viewer.supportFragmentManager.findFragmentByTag("delete_media") != null }
        val confirm = viewer.supportFragmentManager.findFragmentByTag("delete_media") as DialogFragment
        // The safe calls make the click a no-op if the dialog or its positive button is missing.
        // The wait that follows then fails on timeout.
        confirm.dialog?.findViewById<View>(R.id.positive)?.performClick()
        until { images().none { it.path == a.path } }
        // trashed() shows that the file went to the recycle bin rather than being erased.
        assertTrue(trashed().any { it.endsWith("a.png") })
        // the pager drops it
        until { viewer.mediaViewModel.itemCount == 6 }
        // Index 3 of the remaining 0, 1, 2, b, c, d is b.png, so the pager stays on the same
        // position with the next picture.
        assertEquals("b.png", viewer.currentMedia!!.name)
        // and the bar names the picture now shown
        until { viewer.binding().mediaIndexCount.text.toString() == "4 / 6" }
        assertEquals("b.png", viewer.binding().title.text.toString())
    }

    /**
     * Queries the files table with QUERY_ARG_MATCH_TRASHED set to MATCH_ONLY, so only rows marked
     * trashed come back. Returns their _data paths.
     */
    private fun trashed(): List<String> =
        app.contentResolver.query(MediaStore.Files.getContentUri("external"), arrayOf("_data"),
            android.os.Bundle().apply { putInt(MediaStore.QUERY_ARG_MATCH_TRASHED, MediaStore.MATCH_ONLY) }, null)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    @Test
    fun deletePermanentlyButtonSkipsTheRecycleBin() {
        grantAllFiles()
        // With this setting on, the confirmation dialog has a deletePermanently button.
        renmero.prefs.PrefSettings(app).isShowDeleteBtn = true
        val viewer = openViewer()
        viewer.bottomControllerBinding.delete.performClick()
        until { viewer.supportFragmentManager.findFragmentByTag("delete_media") != null }
        val confirm = viewer.supportFragmentManager.findFragmentByTag("delete_media") as DialogFragment
        // The !! makes a missing dialog fail at once, unlike the safe calls in the recycle-bin
        // test.
        confirm.dialog!!.findViewById<View>(R.id.deletePermanently).performClick()
        until { images().none { it.path == a.path } }
        // A permanent delete leaves no trash row and removes the file from disk.
        assertTrue(trashed().none { it.endsWith("a.png") })
        assertTrue(!a.exists())
    }

    /** The "more" button's menu sheet, and a tap on its [id] entry. */
    private fun menuEntry(viewer: ImageActivity, id: Int) {
        viewer.binding().more.performClick()
        until { (viewer.supportFragmentManager.findFragmentByTag("menu_dialog") as? DialogFragment)?.dialog != null }
        (viewer.supportFragmentManager.findFragmentByTag("menu_dialog") as DialogFragment).dialog!!.findViewById<View>(id).performClick()
        // Runs the posted tasks, so the entry's action is under way before the caller starts
        // waiting on its result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun drawPage(viewer: ImageActivity) {
        val view = (page(viewer).binding as FragmentImageViewerBinding).scaleImageView
        view.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun restoreButtonInTrashViewerPutsImageBack() {
        grantAllFiles()
        // Marks a.png as trashed directly in the store, matched by its path, so the recycle bin
        // lists it without going through the delete flow.
        app.contentResolver.update(MediaStore.Files.getContentUri("external"),
            android.content.ContentValues().apply { put("is_trashed", 1) }, "_data = ?", arrayOf(a.absolutePath))
        // the drawer's recycle bin, and a tap on the trashed image there
        val main = Host.startFromSplash<MainActivity>()
        // The drawer header's trashcan starts TrashActivity. Its recorded intent is built into a
        // real activity on the next line.
        main.binding().navView.getHeaderView(0).findViewById<View>(R.id.trashcan).performClick()
        val trash = Robolectric.buildActivity(TrashActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        var page: BasePageFragment? = null
        // Polls until the trash_fragment exists and its adapter holds at least one Media item. The
        // list fills asynchronously and may hold entries that are not Media.
        until { page = trash.supportFragmentManager.findFragmentByTag("trash_fragment") as? BasePageFragment; page?.listAdapter?.items?.any { it is Media } == true }
        tap(page!!, "a.png")
        until { shadowOf(trash).peekNextStartedActivity() != null }
        val viewer = Robolectric.buildActivity(ImageActivity::class.java, shadowOf(trash).nextStartedActivity).setup().get()
        until { viewer.currentMedia != null }
        // The restore button is visible in a viewer opened from the recycle bin.
        assertEquals(View.VISIBLE, viewer.bottomControllerBinding.restore.visibility)
        viewer.bottomControllerBinding.restore.performClick()
        until { (viewer.supportFragmentManager.findFragmentByTag("restore_media") as? DialogFragment)?.dialog != null }
        (viewer.supportFragmentManager.findFragmentByTag("restore_media") as DialogFragment).dialog!!.findViewById<View>(R.id.positive).performClick()
        // After the restore is confirmed, a.png must appear again among the normal images.
        until { images().any { it.path == a.path } }
        // its only page gone, the viewer closes
        until { viewer.isFinishing }
    }

    @Test
    fun renameFromMenuAsksNewName() {
        val viewer = openViewer()
        menuEntry(viewer, R.id.rename)
        until { (viewer.supportFragmentManager.findFragmentByTag("rename") as? DialogFragment)?.dialog != null }
        val dialog = (viewer.supportFragmentManager.findFragmentByTag("rename") as DialogFragment).dialog!!
        // The rename field starts with the name without its extension: a.png gives a.
        assertEquals("a", dialog.findViewById<android.widget.EditText>(R.id.editText).text.toString())
    }

    @Test
    fun detailsFromMenuShowTheImage() {
        val viewer = openViewer()
        menuEntry(viewer, R.id.info)
        // The menu's info entry opens the same detail_audio dialog as the details button.
        until { (viewer.supportFragmentManager.findFragmentByTag("detail_audio") as? DialogFragment)?.dialog != null }
        val dialog = (viewer.supportFragmentManager.findFragmentByTag("detail_audio") as DialogFragment).dialog!!
        assertEquals("a.png", dialog.findViewById<android.widget.TextView>(R.id.name).text.toString())
    }

    /** Draws the page as the display would, until the scale view has its tiles. */
    private fun readyPage(viewer: ImageActivity): com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView {
        val view = (page(viewer).binding as FragmentImageViewerBinding).scaleImageView
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888))
        // The draw runs inside the condition, so every poll draws again before checking the page's
        // ready flag.
        until { view.draw(canvas); page(viewer).ready }
        return view
    }

    @Test
    fun rotateThenSaveWritesTurnedImage() {
        grantAllFiles()
        val viewer = openViewer()
        readyPage(viewer)
        // drawn again once ready: the 40x30 picture, smaller than the screen, is fitted whole and centred
        val shown = readyPage(viewer)
        // The source centre of a 40x30 image is (20, 15). Fitted and centred, it maps to half the
        // view's width and height, within 1 pixel.
        val centre = shown.sourceToViewCoord(20f, 15f)!!
        // Fitted whole means the current scale equals minScale, within 0.01.
        assertEquals(shown.minScale, shown.scale, 0.01f)
        assertEquals(shown.width / 2f, centre.x, 1f)
        assertEquals(shown.height / 2f, centre.y, 1f)
        viewer.topControllerBinding.rotate.performClick()
        // currentPage reads 90 right after the rotate click, before anything is saved.
        assertEquals(90, page(viewer).currentPage)
        // the zoom view shows the turned picture over the still preview
        val turned = readyPage(viewer)
        // Alpha 1 with appliedOrientation 90 means the zoom view has finished fading in with the
        // turned picture.
        until { turned.alpha == 1f && turned.appliedOrientation == 90 }
        assertEquals(View.VISIBLE, viewer.topControllerBinding.save.visibility)
        viewer.topControllerBinding.save.performClick()
        // A 40x30 picture turned 90 degrees and written to disk decodes as 30 wide and 40 tall.
        until { android.graphics.BitmapFactory.decodeFile(a.path)?.width == 30 }
        assertEquals(40, android.graphics.BitmapFactory.decodeFile(a.path).height)
        // the media store row follows the rewritten file
        until { images()[0].size == a.length() }
        // currentPage going back to 0 shows that the pending turn was cleared once it was written.
        until { page(viewer).currentPage == 0 }
        // the page shows the file as now written
        val view = (page(viewer).binding as FragmentImageViewerBinding).scaleImageView
        // sWidth and sHeight are the source dimensions the view loaded, now 30 by 40.
        until { view.sWidth == 30 && view.sHeight == 40 }
    }

    @Test
    fun doubleTapZoomsAndBackResetsZoom() {
        // larger than the screen, so a double tap zooms to 1:1
        Host.writePng("DCIM/Camera/a.png", 800, 600, 0xFF0000)
        val viewer = openViewer()
        val view = readyPage(viewer)
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888))
        val x = view.width / 2f
        val y = view.height / 2f
        val t = android.os.SystemClock.uptimeMillis()
        // Actions 0 and 1 are ACTION_DOWN and ACTION_UP. The events at t, t+50, t+100 and t+150 ms
        // on the view centre form two taps, a double tap.
        for ((i, action) in listOf(0, 1, 0, 1).withIndex())
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 50L, action, x, y, 0))
        // A scale above 1.5 times minScale shows that the zoom took effect. Drawing in each round
        // lets the zoom animation move on.
        until { view.draw(canvas); view.scale > view.minScale * 1.5f }
        assertEquals(1f, view.alpha)
        viewer.onBackPressed()
        // Back while zoomed resets the zoom instead of closing the viewer.
        assertTrue(!viewer.isFinishing)
        until { view.draw(canvas); view.scale == view.minScale }
    }

    /** A drag down on the unzoomed image fades the background; let go, a short one springs back, a long one closes. */
    @Test
    fun dragDownFadesBackgroundAndClosesViewer() {
        val viewer = openViewer()
        val view = readyPage(viewer)
        // Sends a down at (100, 100), then five ACTION_MOVE events (action 2) 16 ms apart, each
        // stepping down by dy/5. With dy 20 the moves reach y 104, 108, 112, 116 and 120. The
        // background alpha is read before the up event at the full offset.
        fun drag(dy: Float): Float {
            val t = android.os.SystemClock.uptimeMillis()
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, 0, 100f, 100f, 0))
            for (k in 1..5) view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + k * 16L, 2, 100f, 100f + dy * k / 5, 0))
            val faded = viewer.binding().backgroundView.alpha
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100L, 1, 100f, 100f + dy, 0))
            return faded
        }
        // A 20-pixel drag fades the background slightly. After release it springs back to alpha 1
        // and the viewer stays open.
        assertTrue(drag(20f) < 1f)
        until { viewer.binding().backgroundView.alpha == 1f }
        assertTrue(!viewer.isFinishing)
        // A 200-pixel drag fades the background below 0.85, and releasing it closes the viewer.
        assertTrue(drag(200f) < 0.85f)
        until { viewer.isFinishing }
    }

    @Test
    fun contactPhotoFromMenuOpensEditorToCrop() {
        val viewer = openViewer()
        menuEntry(viewer, R.id.contact)
        until { shadowOf(viewer).peekNextStartedActivity() != null }
        val edit = shadowOf(viewer).nextStartedActivity
        assertEquals(EditImageActivity::class.java.name, edit.component!!.className)
        // The contact-photo entry goes through the editor, marked by the action string
        // contact_photo.
        assertEquals("contact_photo", edit.action)
    }
}
