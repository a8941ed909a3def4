/*
 * Drives EditImageActivity end to end under Robolectric's native drawing, on a 40×30 PNG whose
 * left half is red and right half blue, so each check can tell where a change landed. openEditor
 * builds the activity from either the app's own intent or a system-resolved ACTION_EDIT; openTool
 * and sharedTransitionEnds open a tool screen and report its transition end. Tests confirm a tool,
 * wait for currentVersion 1 and decode currentFilePath. Save tests continue through
 * negativeThenSave to the media_save dialog and check files, dates, EXIF, activity results and
 * toasts.
 */
package com.easy.apps.garbebex

import android.content.ContentUris
import android.content.ContentValues
import android.provider.ContactsContract
import androidx.exifinterface.media.ExifInterface
import hoststubs.ContactsStandIn
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import com.easy.apps.garbebex.activity.EditImageActivity
import com.easy.apps.garbebex.activity.PaywallActivity
import com.easy.apps.garbebex.activity.main.MainActivity
import com.easy.apps.garbebex.databinding.FragmentEditAddTextBinding
import com.easy.apps.garbebex.databinding.FragmentEditImgAdjustmentBinding
import com.easy.apps.garbebex.databinding.FragmentEditImgCropBinding
import com.easy.apps.garbebex.databinding.FragmentEditImgDrawBinding
import com.easy.apps.garbebex.databinding.FragmentEditImgFilterBinding
import com.easy.apps.garbebex.databinding.FragmentEditImgHomeBinding
import editor.AdjustmentFragment
import editor.DrawEditFragment
import editor.EditBindingFragment
import editor.EditImgHomeFragment
import editor.FilterFragment
import editor.ImageBoxFragment
import editor.ImageEditFragment
import app.rename.SaveMediaDialog
import org.junit.Assert.assertEquals
import android.net.Uri
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import kotlin.math.abs

/** The image editor, opened as the viewer's media menu opens it, on a red|blue PNG made here. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    private val original = File(Environment.getExternalStorageDirectory(), "DCIM/Camera/a.png")

    @Before
    fun host() {
        original.parentFile!!.mkdirs()
        // Fills red, then clips to x 20–40 and fills blue: columns 0–19 are red, 20–39 blue.
        val bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
        Canvas(bmp).apply { drawColor(Color.RED); clipRect(20, 0, 40, 30); drawColor(Color.BLUE) }
        original.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Sets the file time to TAKEN so the overwrite test can show its date survives saving.
        original.setLastModified(TAKEN)
        Host.prepare()
        shadowOf(app).grantPermissions(*StartApp.MEDIA_PERMISSIONS)
        // the host has no GL to ask for the largest texture: the cropper gets a device's answer
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 2048)
    }

    /**
     * Each of 20 rounds moves the looper clock by ms / 20 + 1 and sleeps 20 ms so background work
     * can post back; idle(500) moves it 520 ms.
     */
    private fun idle(ms: Long = 0) {
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms / 20 + 1)); Thread.sleep(20) }
    }

    /** The intent of the media menu's edit button (MediaActionClickListener) for the image. */
    private fun openEditor(action: String? = null, fromOtherApp: Boolean = false, fileUri: Uri? = null): EditImageActivity {
        val main = Host.startFromSplash<MainActivity>()
        val id = app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!
            .use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)) }
        val uri = fileUri ?: ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
        var intent = Intent(main, EditImageActivity::class.java).putExtra("from_app", true).setAction(action)
            .setDataAndType(uri, "image/png")
        // The replacement intent drops from_app and action and sets an output extra to the same
        // URI; single() fails unless exactly one activity answers, which must be
        // EditImageActivity, and setClassName then makes the intent explicit.
        if (fromOtherApp) {
            // another app's edit request, resolved as the system resolves it
            intent = Intent(Intent.ACTION_EDIT).setDataAndType(uri, "image/png").putExtra("output", uri)
            val target = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
            assertEquals(EditImageActivity::class.java.name, target.name)
            intent.setClassName(target.packageName, target.name)
        }
        val editor = Robolectric.buildActivity(EditImageActivity::class.java, intent).setup().get()
        idle()
        return editor
    }

    /**
     * Looked up anew on each call, so callers get whichever home fragment currently fills the
     * container.
     */
    private fun home(editor: EditImageActivity) =
        editor.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as EditImgHomeFragment

    private fun homeBinding(editor: EditImageActivity) = home(editor).binding as FragmentEditImgHomeBinding

    /** Taps a tool on the editor home and returns the binding of the tool screen it opens. */
    @Suppress("UNCHECKED_CAST")
    private fun <B> openTool(editor: EditImageActivity, button: (FragmentEditImgHomeBinding) -> View, type: Class<*>): B {
        button(homeBinding(editor)).performClick()
        idle(500)
        val fragment = editor.supportFragmentManager.findFragmentByTag(type.simpleName) as EditBindingFragment<*>
        return fragment.binding as B
    }

    /** Robolectric runs no shared-element transition between fragments: its end is reported as the framework would. */
    private fun sharedTransitionEnds(editor: EditImageActivity, type: Class<*>) {
        (editor.supportFragmentManager.findFragmentByTag(type.simpleName) as editor.BaseEditFragment<*>).onSharedElementsReady()
        idle(500)
    }

    /**
     * Decodes whatever file holds the editor's latest version.
     */
    private fun current(editor: EditImageActivity): Bitmap = BitmapFactory.decodeFile(editor.currentFilePath)

    /**
     * Each of red, green and blue may differ by at most 63, and alpha is ignored: 0xFF0000 matches
     * 0xFF3F00 but not 0xFF4000.
     */
    private fun near(expected: Int, actual: Int) =
        abs(Color.red(expected) - Color.red(actual)) < 64 && abs(Color.green(expected) - Color.green(actual)) < 64 &&
            abs(Color.blue(expected) - Color.blue(actual)) < 64

    private fun assertColor(expected: Int, actual: Int) =
        assertTrue("expected %08x got %08x".format(expected, actual), near(expected, actual))

    /**
     * Polls up to 100 times with idle(100) between, then checks once more before failing.
     */
    private fun waitFor(what: () -> Boolean) {
        for (i in 0 until 100) { if (what()) return; idle(100) }
        assertTrue("timed out", what())
    }

    @Test
    fun homeShowsPreviewOpensToolsAndNoAdsOpensPaywall() {
        val editor = openEditor()
        // (2, 2) lies in the red half and (38, 2) in the blue half.
        val preview = (homeBinding(editor).preview.drawable as BitmapDrawable).bitmap
        assertColor(Color.RED, preview.getPixel(2, 2))
        assertColor(Color.BLUE, preview.getPixel(38, 2))
        homeBinding(editor).noAds.performClick()
        // nextStartedActivity removes the intent it returns, so each start is read once.
        assertEquals(PaywallActivity::class.java.name, shadowOf(editor).nextStartedActivity.component!!.className)
        val tools = listOf<Pair<(FragmentEditImgHomeBinding) -> View, Class<*>>>(
            { b: FragmentEditImgHomeBinding -> b.text } to ImageEditFragment::class.java,
            { b: FragmentEditImgHomeBinding -> b.crop } to ImageBoxFragment::class.java,
            { b: FragmentEditImgHomeBinding -> b.drawing } to DrawEditFragment::class.java,
            { b: FragmentEditImgHomeBinding -> b.filter } to FilterFragment::class.java,
            { b: FragmentEditImgHomeBinding -> b.adjustment } to AdjustmentFragment::class.java,
        )
        // Each tool must open a view-binding class named Fragment… and must be removed again by
        // one back press, leaving no fragment under its tag.
        for ((button, type) in tools) {
            val binding: Any = openTool(editor, button, type)
            assertTrue(binding.javaClass.name, binding.javaClass.simpleName.startsWith("Fragment"))
            editor.onBackPressedDispatcher.onBackPressed()
            idle()
            assertEquals(null, editor.supportFragmentManager.findFragmentByTag(type.simpleName))
        }
        // premium: no "No ads" button
        renmero.prefs.PrefApp(app).isPremium = true
        assertEquals(View.GONE, homeBinding(openEditor()).noAds.visibility)
    }

    @Test
    fun rotateCropSavesTurnedVersionAndUndoRedoStepThroughVersions() {
        val editor = openEditor()
        val crop: FragmentEditImgCropBinding = openTool(editor, { it.crop }, ImageBoxFragment::class.java)
        // Waits until the crop view has measured the whole image, before which rotate and confirm
        // would act on nothing.
        waitFor { crop.imageBox.wholeImageRect != null }
        // A right turn makes 40×30 into 30×40 and moves the left red half to the top and the blue
        // half to the bottom, hence red at (15, 2) and blue at (15, 37).
        crop.rotateRight.performClick()
        crop.confirm.performClick()
        waitFor { editor.currentVersion == 1 }
        val turned = current(editor)
        assertEquals(30, turned.width)
        assertEquals(40, turned.height)
        assertColor(Color.RED, turned.getPixel(15, 2))
        assertColor(Color.BLUE, turned.getPixel(15, 37))
        // the editor's home shows the new version
        val shown = homeBinding(editor).subSampleImage
        waitFor { shown.sWidth == 30 && shown.sHeight == 40 }
        val menu = homeBinding(editor).toolbar.menu
        // Undo and redo go through the same toolbar menu: undo brings back the 40-wide version in
        // both file and preview, redo the 30-wide one.
        homeBinding(editor).toolbar.menu.performIdentifierAction(R.id.undo, 0)
        idle()
        assertEquals(40, current(editor).width)
        assertEquals(40, ((homeBinding(editor).preview.drawable as BitmapDrawable).bitmap).width)
        menu.performIdentifierAction(R.id.redo, 0)
        idle()
        assertEquals(30, current(editor).width)
    }

    @Test
    fun drawnStrokeLandsInTheImage() {
        val editor = openEditor()
        val draw: FragmentEditImgDrawBinding = openTool(editor, { it.drawing }, DrawEditFragment::class.java)
        idle(300)
        draw.pen.performClick()
        val v = draw.drawImage
        assertTrue(v.width > 0)
        // A horizontal pen stroke at height y across 10% to 90% of the view's width.
        fun stroke(y: Float) {
            val t = SystemClock.uptimeMillis()
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.width * 0.1f, y, 0))
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, v.width * 0.5f, y, 0))
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, v.width * 0.9f, y, 0))
        }
        // Undo then redo keeps the first stroke, and the second is undone, so only the middle line
        // should remain.
        stroke(v.height / 2f)
        draw.undo.performClick()
        draw.redo.performClick()
        // a second stroke a sixth of the picture from its top (the picture is fitted, centred), taken back
        stroke(v.height / 2f - v.width * 0.25f)
        draw.undo.performClick()
        draw.confirm.performClick()
        waitFor { editor.currentVersion == 1 }
        val drawn = current(editor)
        val accent = app.getColor(R.color.pro_accent)
        val (w, h) = drawn.width to drawn.height
        // Quarter and three-quarter width lie inside the stroke's 10%–90% span; red at the top and
        // at h/6 proves the undone stroke left nothing.
        assertColor(accent, drawn.getPixel(w / 4, h / 2))
        assertColor(accent, drawn.getPixel(w * 3 / 4, h / 2))
        assertColor(Color.RED, drawn.getPixel(w / 4, 1))
        assertColor(Color.RED, drawn.getPixel(w / 4, h / 6))
        assertColor(Color.BLUE, drawn.getPixel(w * 3 / 4, h - 1))
    }

    @Test
    fun typedTextIsDrawnOntoTheImage() {
        val editor = openEditor()
        val text: FragmentEditAddTextBinding = openTool(editor, { it.text }, ImageEditFragment::class.java)
        idle(500)
        sharedTransitionEnds(editor, ImageEditFragment::class.java)
        text.editText.setText("WWWW")
        idle()
        text.save.performClick()
        waitFor { editor.currentVersion == 1 }
        val result = current(editor)
        var changed = 0
        // Counts pixels in the red half that are no longer near red; more than five shows text was
        // drawn.
        for (x in 0 until 20) for (yy in 0 until 30) if (!near(Color.RED, result.getPixel(x, yy))) changed++
        assertTrue("changed $changed", changed > 5)
    }

    @Test
    fun brightnessAdjustmentBrightensTheImage() {
        val editor = openEditor()
        val adjust: FragmentEditImgAdjustmentBinding = openTool(editor, { it.adjustment }, AdjustmentFragment::class.java)
        idle(300)
        adjust.brightness.performClick()
        idle()
        // Maximum brightness.
        adjust.controllerSeek.seek.progress = adjust.controllerSeek.seek.max
        idle()
        // the preview with the colour filter shows once the shared image is in place
        sharedTransitionEnds(editor, AdjustmentFragment::class.java)
        val preview = adjust.scaleImageView
        val canvas = android.graphics.Canvas(Bitmap.createBitmap(preview.width, preview.height, Bitmap.Config.ARGB_8888))
        // Drawing the preview into an off-screen bitmap on each poll runs its draw pass until the
        // preview becomes fully opaque.
        waitFor { preview.draw(canvas); preview.alpha == 1f }
        adjust.confirm.performClick()
        waitFor { editor.currentVersion == 1 }
        val result = current(editor)
        // Pure red has no green and pure blue no red, so a zero channel above 60 shows
        // brightening.
        assertTrue("%08x".format(result.getPixel(2, 2)), Color.green(result.getPixel(2, 2)) > 60)
        assertTrue("%08x".format(result.getPixel(38, 2)), Color.red(result.getPixel(38, 2)) > 60)
    }

    @Test
    fun negativeFilterInvertsTheImage() {
        val editor = openEditor()
        val filter: FragmentEditImgFilterBinding = openTool(editor, { it.filter }, FilterFragment::class.java)
        idle(500)
        sharedTransitionEnds(editor, FilterFragment::class.java)
        waitFor { filter.filterNegativeFrame.hasOnClickListeners() }
        filter.filterNegativeFrame.performClick()
        idle(300)
        filter.confirm.performClick()
        waitFor { editor.currentVersion == 1 }
        val result = current(editor)
        // A negative flips each channel to 255 minus its value: red becomes cyan and blue yellow.
        assertColor(Color.CYAN, result.getPixel(2, 2))
        assertColor(Color.YELLOW, result.getPixel(38, 2))
    }

    /** Applies the negative filter, confirms it and taps the home screen's confirm; returns the save dialog it opens. */
    private fun negativeThenSave(editor: EditImageActivity): SaveMediaDialog {
        val filter: FragmentEditImgFilterBinding = openTool(editor, { it.filter }, FilterFragment::class.java)
        idle(500)
        sharedTransitionEnds(editor, FilterFragment::class.java)
        waitFor { filter.filterNegativeFrame.hasOnClickListeners() }
        filter.filterNegativeFrame.performClick()
        idle(300)
        filter.confirm.performClick()
        waitFor { editor.currentVersion == 1 }
        // The home toolbar's confirm opens SaveMediaDialog under the media_save tag; without it
        // the cast throws.
        homeBinding(editor).toolbar.menu.performIdentifierAction(R.id.confirm, 0)
        idle()
        return editor.supportFragmentManager.findFragmentByTag("media_save") as SaveMediaDialog
    }

    @Test
    fun editRequestForAFileUriOffersToSaveUnderTheFileName() {
        val editor = openEditor(fromOtherApp = true, fileUri = Uri.fromFile(original))
        val dialog = negativeThenSave(editor)
        // The suggested name is the file name without its extension.
        assertEquals("a", dialog.binding.nameEditText.text.toString())
    }

    @Test
    fun editRequestFromOtherAppSavesCopyToMediaStoreReturnsItAndLeaves() {
        // EXIF is written into the original first so the copy can be checked for it.
        ExifInterface(original.path).apply { setAttribute(ExifInterface.TAG_MAKE, "EditorTest"); saveAttributes() }
        val editor = openEditor(fromOtherApp = true)
        val dialog = negativeThenSave(editor)
        dialog.binding.nameEditText.setText("a_edited")
        dialog.binding.saveExif.isChecked = true
        dialog.binding.positive.performClick()
        waitFor { editor.isFinishing }
        // The copy goes beside the original as a_edited.png, and the original stays red.
        val copy = File(original.parentFile, "a_edited.png")
        assertColor(Color.CYAN, BitmapFactory.decodeFile(copy.path).getPixel(2, 2))
        assertColor(Color.RED, BitmapFactory.decodeFile(original.path).getPixel(2, 2))
        assertEquals("EditorTest", ExifInterface(copy.path).getAttribute(ExifInterface.TAG_MAKE))
        // The result intent's data must open to the edited copy, cyan at (2, 2).
        val result = shadowOf(editor).resultIntent
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(editor).resultCode)
        assertColor(Color.CYAN, app.contentResolver.openInputStream(result.data!!)!!.use { BitmapFactory.decodeStream(it) }.getPixel(2, 2))
        // the interstitial stand-in shows no ad: the editor tells where the copy went and closes
        assertEquals(app.getString(R.string.msg_changed_file_saved, copy.path), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun saveDialogTakesTheFolderChosenInThePicker() {
        val editor = openEditor()
        val dialog = negativeThenSave(editor)
        dialog.binding.folderEditText.performClick()
        val picker = shadowOf(editor).nextStartedActivityForResult
        assertEquals(com.easy.apps.garbebex.activity.FolderSelectActivity::class.java.name, picker.intent.component!!.className)
        // DCIM/Chosen, a sibling of the Camera folder.
        val chosen = File(original.parentFile!!.parentFile, "Chosen").apply { mkdirs() }
        // The picker's folder extra is a Folder's string form; waitFor lets the dialog apply it
        // before saving.
        shadowOf(editor).receiveResult(picker.intent, android.app.Activity.RESULT_OK,
            Intent().putExtra("folder", renmero.items.Folder(chosen.path).toString()))
        waitFor { dialog.targetFolder == chosen.path }
        dialog.binding.positive.performClick()
        waitFor { File(chosen, "a.png").exists() }
        assertColor(Color.CYAN, BitmapFactory.decodeFile(File(chosen, "a.png").path).getPixel(2, 2))
    }

    @Test
    fun overwriteAfterTheConflictChoiceReplacesTheOriginalAndKeepsItsDates() {
        val editor = openEditor()
        val dialog = negativeThenSave(editor)
        // The default name a.png already exists, so saving opens the copy_conflict dialog, whose
        // positive button overwrites.
        assertEquals("a", dialog.binding.nameEditText.text.toString())
        dialog.binding.saveDate.isChecked = true
        dialog.binding.saveExif.isChecked = true
        dialog.binding.positive.performClick()
        waitFor { editor.supportFragmentManager.findFragmentByTag("copy_conflict") != null }
        val conflict = editor.supportFragmentManager.findFragmentByTag("copy_conflict") as androidx.fragment.app.DialogFragment
        (conflict.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { editor.isFinishing }
        assertColor(Color.CYAN, BitmapFactory.decodeFile(original.path).getPixel(2, 2))
        // Compared in whole seconds: MediaStore's DATE_MODIFIED is in seconds, and the file keeps
        // TAKEN once dates are kept.
        assertEquals(TAKEN / 1000, original.lastModified() / 1000)
        val modified = app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
            MediaStore.MediaColumns.DATA + " = ?", arrayOf(original.path), null)!!
            .use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_MODIFIED)) }
        assertEquals(TAKEN / 1000, modified)
    }

    @Test
    fun contactPhotoModeHandsTheEditToTheContactPickerAndWritesThePickedContactsPhoto() {
        // The raw contact with CONTACT_ID 7 ties the contact picked below to the Data row holding
        // the photo.
        Robolectric.setupContentProvider(ContactsStandIn::class.java, ContactsContract.AUTHORITY)
        val rawContact = ContentUris.parseId(app.contentResolver.insert(ContactsContract.RawContacts.CONTENT_URI,
            ContentValues().apply { put(ContactsContract.RawContacts.CONTACT_ID, 7L) })!!)
        val editor = openEditor("contact_photo")
        val toolbar = homeBinding(editor).toolbar
        assertEquals(app.getString(R.string.set_to_contact), toolbar.title)
        // the whole title shows beside the three actions
        val title = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<android.widget.TextView>().single()
        assertEquals(0, title.layout.getEllipsisCount(0))
        val visible = (0 until toolbar.menu.size()).map { toolbar.menu.getItem(it) }.filter { it.isVisible }.map { it.itemId }
        // Only undo, redo and confirm are visible, in that order.
        assertEquals(listOf(R.id.undo, R.id.redo, R.id.confirm), visible)
        toolbar.menu.performIdentifierAction(R.id.confirm, 0)
        idle()
        val pick = shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        assertEquals(android.provider.ContactsContract.Contacts.CONTENT_URI, pick.data)
        // The edited image reaches cacheDir as contact_image.jpg before the picker answers; JPEG
        // is lossy, hence near-colour checks.
        val photo = BitmapFactory.decodeFile(File(editor.cacheDir, "contact_image.jpg").path)
        assertColor(Color.RED, photo.getPixel(2, 2))
        assertColor(Color.BLUE, photo.getPixel(38, 2))
        shadowOf(editor).receiveResult(pick, android.app.Activity.RESULT_OK,
            Intent().setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 7)))
        waitFor { editor.isFinishing }
        assertEquals(app.getString(R.string.photo_set_successfully), ShadowToast.getTextOfLatestToast())
        // Reads the photo blob of the raw contact's photo-type Data row; moveToFirst on an empty
        // cursor makes getBlob throw.
        val written = app.contentResolver.query(ContactsContract.Data.CONTENT_URI, arrayOf(ContactsContract.CommonDataKinds.Photo.PHOTO),
            "${ContactsContract.Data.RAW_CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?",
            arrayOf(rawContact.toString(), ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE), null)!!
            .use { it.moveToFirst(); it.getBlob(0) }
        val contactPhoto = BitmapFactory.decodeByteArray(written, 0, written.size)
        assertColor(Color.RED, contactPhoto.getPixel(2, 2))
        assertColor(Color.BLUE, contactPhoto.getPixel(38, 2))
    }

    /**
     * TAKEN is in milliseconds, as setLastModified takes it; the tests compare its whole seconds.
     */
    private companion object {
        /** When the original was last changed: 2020-01-01. */
        const val TAKEN = 1577836800000L
    }
}
