/*
 * Checks with Robolectric's native drawing that style choices in three editor tools reach the
 * saved image: text font, colour and alignment, a duo-tone colour from a picker dialog, and the
 * arrow's head. Each test starts the app from its splash screen, opens EditImageActivity on the
 * MediaStore row of the red PNG written in host(), taps a home tool and reports its transition
 * end. After confirming, it waits for currentVersion 1, then decodes currentFilePath and measures
 * pixels.
 */
package com.easy.apps.garbebex

import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.os.SystemClock
import android.view.MotionEvent
import com.easy.apps.garbebex.databinding.FragmentEditImgDrawBinding
import editor.DrawEditFragment
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.jaredrummler.android.colorpicker.ColorPickerView
import com.easy.apps.garbebex.databinding.FragmentEditImgFilterBinding
import editor.FilterFragment
import android.widget.TextView
import androidx.core.view.children
import com.easy.apps.garbebex.activity.EditImageActivity
import com.easy.apps.garbebex.activity.main.MainActivity
import com.easy.apps.garbebex.databinding.FragmentEditAddTextBinding
import com.easy.apps.garbebex.databinding.FragmentEditImgHomeBinding
import editor.BaseEditFragment
import editor.EditBindingFragment
import editor.EditImgHomeFragment
import editor.ImageEditFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** Style choices of the editor's tools, on a red PNG made here, the editor opened as the media menu opens it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorStyleTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun host() {
        // The PNG is written before Host.prepare, which registers the media provider and calls its
        // scan(), so the file is on disk when that scan runs.
        val original = File(Environment.getExternalStorageDirectory(), "DCIM/Camera/a.png")
        original.parentFile!!.mkdirs()
        // A plain red 400×300 picture: the text test counts pixels with green above 160 and red
        // below 96, which no background pixel can meet.
        val bmp = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
        Canvas(bmp).drawColor(Color.RED)
        original.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        Host.prepare()
        shadowOf(app).grantPermissions(*StartApp.MEDIA_PERMISSIONS)
    }

    /**
     * Each of 20 rounds moves the looper clock by ms / 20 + 1 and sleeps 20 ms of real time so
     * other threads can post back; idle(500) moves it 20 × 26 = 520 ms, idle() still 20 ms.
     */
    private fun idle(ms: Long = 0) {
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms / 20 + 1)); Thread.sleep(20) }
    }

    /**
     * Polls up to 100 times with idle(100) between; the check after the loop lets a condition met
     * in the last round pass, otherwise it fails with a timeout message.
     */
    private fun waitFor(what: () -> Boolean) {
        for (i in 0 until 100) { if (what()) return; idle(100) }
        assertTrue("timed out", what())
    }

    @Suppress("UNCHECKED_CAST")
    private fun <B> openTool(button: (FragmentEditImgHomeBinding) -> View, type: Class<*>): Pair<EditImageActivity, B> {
        val main = Host.startFromSplash<MainActivity>()
        // The _ID of the first image row the provider returns; an empty cursor makes getLong
        // throw.
        val id = app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!
            .use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)) }
        val intent = Intent(main, EditImageActivity::class.java).putExtra("from_app", true)
            .setDataAndType(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id), "image/png")
        val editor = Robolectric.buildActivity(EditImageActivity::class.java, intent).setup().get()
        idle()
        val home = editor.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as EditImgHomeFragment
        button(home.binding as FragmentEditImgHomeBinding).performClick()
        idle(500)
        // The tool screen is looked up by a tag equal to its class's simple name; under any other
        // tag the lookup gives null and the cast throws.
        val fragment = editor.supportFragmentManager.findFragmentByTag(type.simpleName) as EditBindingFragment<*>
        // Robolectric runs no shared-element transition between fragments: its end is reported as the framework would.
        (fragment as BaseEditFragment<*>).onSharedElementsReady()
        idle(500)
        return editor to fragment.binding as B
    }

    @Test
    fun chosenTextColourAndAlignmentAreDrawnOntoTheImage() {
        val (editor, text) = openTool<FragmentEditAddTextBinding>({ it.text }, ImageEditFragment::class.java)
        // One W over six, so the side the short line keeps to shows the alignment.
        text.editText.setText("W\nWWWWWW")
        idle()
        val config = text.textConfig
        config.menu.selectedItemId = R.id.fontConfig
        assertEquals(View.VISIBLE, config.fontScroll.visibility)
        assertEquals(View.GONE, config.textColorLayout.root.visibility)
        config.fontFrame.children.filterIsInstance<TextView>().first { it.text == app.getString(R.string.font_acme) }.performClick()
        config.menu.selectedItemId = R.id.formatConfig
        config.alignRightButton.performClick()
        config.menu.selectedItemId = R.id.textColor
        config.textColorLayout.colorFrame.children.first { it.tag == Color.GREEN }.performClick()
        idle()
        text.save.performClick()
        waitFor { editor.currentVersion == 1 }
        val result = BitmapFactory.decodeFile(editor.currentFilePath)
        val green = ArrayList<Pair<Int, Int>>()
        for (x in 0 until result.width) for (y in 0 until result.height)
            // Scans every pixel; the red background fails the red below 96 test, so only drawn
            // green text is counted.
            result.getPixel(x, y).let { if (Color.green(it) > 160 && Color.red(it) < 96) green.add(x to y) }
        assertTrue("green ${green.size}", green.size > 50)
        // right alignment: the short first line ends where the long second line ends, right of its middle
        val middleY = (green.minOf { it.second } + green.maxOf { it.second }) / 2
        val firstLine = green.filter { it.second < middleY }.map { it.first }.average()
        val secondLine = green.filter { it.second > middleY }.map { it.first }.average()
        // Right alignment puts the single W under the end of the six, so its mean x must exceed
        // the second line's by more than 10 px; centred or left text fails.
        assertTrue("first line at x $firstLine, second at $secondLine", firstLine > secondLine + 10)
    }

    @Test
    fun duoToneDarkColourPickedInThePickerColoursTheImage() {
        val (editor, filter) = openTool<FragmentEditImgFilterBinding>({ it.filter }, FilterFragment::class.java)
        waitFor { filter.filterDuoToneFrame.hasOnClickListeners() }
        filter.filterDuoToneFrame.performClick()
        idle(300)
        filter.controllerDuotone.firstColor.performClick()
        idle()
        val picker = editor.supportFragmentManager.findFragmentByTag("select_first_color") as DialogFragment
        // Depth-first search of the dialog's view tree for the first ColorPickerView, or null if
        // it has none.
        fun find(view: View): ColorPickerView? =
            view as? ColorPickerView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { find(it) }
        find(picker.dialog!!.window!!.decorView)!!.setColor(Color.GREEN, true)
        idle(300)
        filter.confirm.performClick()
        waitFor { editor.currentVersion == 1 }
        // red lies near the dark end of the tones, which now takes green instead of the default deep blue
        val pixel = BitmapFactory.decodeFile(editor.currentFilePath).getPixel(200, 150)
        assertTrue("%08x".format(pixel), Color.green(pixel) > 200 && Color.blue(pixel) < 60)
    }

    @Test
    fun arrowToolDrawsItsHeadAtTheStrokesEnd() {
        val (editor, draw) = openTool<FragmentEditImgDrawBinding>({ it.drawing }, DrawEditFragment::class.java)
        draw.arrow.performClick()
        val v = draw.drawImage
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.width * 0.1f, v.height / 2f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, v.width * 0.5f, v.height / 2f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, v.width * 0.7f, v.height / 2f, 0))
        val settings = v.rasmContext.drawSettings
        val layer = v.rasmContext
        // Stroke width in layer pixels: brushSize times the shorter side over 10, at least 1,
        // truncated; a brushSize of 0.1 on a 400×300 layer gives 3.
        val size = maxOf(1f, settings.brushSize * minOf(layer.width, layer.height) / 10f).toInt()
        val mid = layer.height / 2
        draw.confirm.performClick()
        waitFor { editor.currentVersion == 1 }
        val drawn = BitmapFactory.decodeFile(editor.currentFilePath)
        val accent = app.getColor(R.color.pro_accent)
        fun isAccent(x: Int, y: Int) = drawn.getPixel(x, y).let {
            Math.abs(Color.red(it) - Color.red(accent)) < 64 && Math.abs(Color.green(it) - Color.green(accent)) < 64 && Math.abs(Color.blue(it) - Color.blue(accent)) < 64
        }
        assertEquals(layer.width, drawn.width)
        // The rightmost accent pixel on the middle row, pulled back half a stroke width, marks the
        // line's end; last() throws if that row has none.
        val tip = (0 until drawn.width).last { isAccent(it, mid) } - size / 2
        assertTrue("size $size tip $tip", size >= 3 && tip > drawn.width / 2)
        // the two arms of the head trail back from the tip at 45 degrees, off the line (a pen stroke leaves these rows red)
        fun armCrosses(y: Int) = (tip - 4 * size..tip).any { isAccent(it, y) }
        assertTrue(armCrosses(mid - 2 * size))
        assertTrue(armCrosses(mid + 2 * size))
        assertTrue(!armCrosses(mid - 4 * size))
    }
}
