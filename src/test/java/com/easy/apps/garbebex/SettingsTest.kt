/*
 * Drives the settings screen and checks what each control stores, together with the theme,
 * language, backup and cache actions. Tests reach settings as a user would, through Splash, the
 * main screen and the drawer entry, then act on the built SettingsActivity. Popup menus are
 * separate windows outside the activity's view tree, so clickPopupItem and the types test find
 * them through the window manager's list of root views. Export and import go through a file under
 * the public Documents folder and a GET_CONTENT result fed in through the activity's shadow. Night
 * mode and the default locale are process-wide, so the @After method puts them back.
 */
package com.easy.apps.garbebex

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.text.format.DateFormat
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ListView
import androidx.appcompat.app.AppCompatDelegate
import com.easy.apps.garbebex.activity.SettingsActivity
import com.easy.apps.garbebex.activity.Splash
import com.easy.apps.garbebex.activity.main.MainActivity
import com.easy.apps.garbebex.databinding.ActivitySettingsBinding
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import org.robolectric.shadows.ShadowToast
import renmero.items.Media
import renmero.items.TagMediaData
import renmero.prefs.PrefApp
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.time.Duration
import java.util.Date
import java.util.Locale

/** The settings screen (switches, popups, language), the theme, backup export/import and cache clearing. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun host() {
        Host.prepare()
        shadowOf(app).grantPermissions(*StartApp.MEDIA_PERMISSIONS)
        PrefApp(app).lastDayOpened = DateFormat.format("yyyyMMdd", Date()).toString().toInt()
    }

    /**
     * Captured when the test instance is created, before any test changes the default.
     */
    private val locale = Locale.getDefault()

    /** Night mode and the default locale are process-wide: later tests start from the usual ones. */
    @After
    fun resetNightModeAndLocale() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        Locale.setDefault(locale)
    }

    private fun SettingsActivity.binding() = viewBinding as ActivitySettingsBinding

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun header(main: MainActivity): View = main.binding().navView.getHeaderView(0)

    /** From Splash to the main screen, then the drawer's settings entry. */
    private fun openSettings(): SettingsActivity {
        val main = Host.startFromSplash<MainActivity>()
        header(main).findViewById<View>(R.id.settings).performClick()
        idle()
        val next = shadowOf(app).nextStartedActivity
        // The drawer entry must start exactly SettingsActivity; the intent is consumed here and
        // used to build it.
        assertEquals(SettingsActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(SettingsActivity::class.java, next).setup().get()
    }

    @Suppress("UNCHECKED_CAST")
    private fun windowRoots(): List<View> {
        // Reads the private mViews list of android.view.WindowManagerGlobal, which holds one root
        // view per added window; the code treats later entries as newer windows.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        return global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
    }

    /** Clicks the item of the popup menu shown last (the newest window holding a menu list). */
    @Suppress("UNCHECKED_CAST")
    private fun clickPopupItem(itemId: Int, settle: Boolean = true) {
        idle()
        val roots = windowRoots()
        // A depth-first search for the first ListView under a view.
        fun listIn(v: View): ListView? = when (v) {
            is ListView -> v
            is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { listIn(v.getChildAt(it)) }
            else -> null
        }
        // Searches from the newest window, so the last popup shown wins; firstNotNullOf throws if
        // no window holds a list.
        val list = roots.asReversed().firstNotNullOf { listIn(it) }
        val adapter = list.adapter
        // The list's items are MenuItems; first throws if the requested id is not among them.
        val position = (0 until adapter.count).first { (adapter.getItem(it) as MenuItem).itemId == itemId }
        // A null view is passed, since the item click listener only needs the position and id.
        list.performItemClick(null, position, adapter.getItemId(position))
        // With settle false, posted work is left for the caller to run task by task, as the theme
        // test does.
        if (settle) idle()
    }

    /** Lets the screen's coroutines (main-thread delays and IO work) run until done holds. */
    private fun runUntil(done: () -> Boolean) {
        // 200 rounds of 100 ms give up to 20 s of looper time for coroutine delays and IO work.
        repeat(200) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    @Test
    fun everySwitchWritesItsPreference() {
        val settings = openSettings()
        val prefs = settings.prefSettings
        val player = settings.prefPlayer
        val b = settings.binding()
        // Order: a switch another one disables is toggled before that one.
        val switches: List<Pair<CompoundButton, () -> Boolean>> = listOf(
            b.isMixType to { prefs.isMixTypes },
            b.isRememberType to { prefs.isRememberType },
            b.isShowMediaPanel to { prefs.isShowMediaTypePanel },
            b.isUseEmbeddedPlayer to { prefs.isUseEmbeddedPlayer },
            b.isDisablePagerGesture to { prefs.isDisablePagerGesture },
            b.isClearSelection to { prefs.isClearSelectionAfterTransition },
            b.isClearSelectionAfterRename to { prefs.isClearSelectionAfterRename },
            b.isSaveBrightness to { prefs.isSaveBrightness },
            b.isFullBrightness to { prefs.isFullBrightness },
            b.isFitSmallImage to { prefs.isFitSmallImage },
            b.isAutoplayVideo to { player.autoPlayVideo },
            b.isAutoplayAudio to { player.autoPlayAudio },
            b.isAutoHideInterface to { prefs.autoHideInterface },
            b.isDeleteWithoutConfirm to { prefs.isDeleteWithoutConfirm },
            b.isShowDeleteBtn to { prefs.isShowDeleteBtn },
            b.isMoveToTrash to { prefs.isUseRecycleBin },
            b.isShownTrashInFolders to { prefs.isShowRecycleBin },
        )
        // For each switch the checked state must match the stored value before the click, and the
        // click must flip the stored value. The switch's resource entry name labels any failure.
        for ((switch, stored) in switches) {
            val before = stored()
            assertEquals(before, switch.isChecked)
            switch.performClick()
            assertEquals(app.resources.getResourceEntryName(switch.id), !before, stored())
        }
        // Both switches are disabled by now, after later entries in the list were flipped; the
        // list order clicked them while they were still enabled.
        assertFalse(b.isSaveBrightness.isEnabled)
        assertFalse(b.isMixType.isEnabled)
        assertEquals(app.getString(R.string.delete_without_confirm), b.isDeleteWithoutConfirm.text.toString())
        // The first and last options are exclusive: first stores position 1, last stores 2 and
        // unchecks first.
        b.isShownFirst.performClick()
        assertEquals(1, prefs.recyclerBenPosition)
        b.isShownLast.performClick()
        assertEquals(2, prefs.recyclerBenPosition)
        assertFalse(b.isShownFirst.isChecked)
    }

    @Test
    fun popupsSetOrientationLaunchPageTypesAndTheScreensFollow() {
        val settings = openSettings()
        val b = settings.binding()
        // Each popup opens from its row, then the item is picked from the newest popup window.
        b.orientationImage.performClick()
        clickPopupItem(R.id.portrait)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, settings.prefSettings.imageOrientation)
        assertEquals(app.getString(R.string.portrait), b.orientationValueImage.text.toString())
        b.orientation.performClick()
        clickPopupItem(R.id.landscape)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, settings.prefSettings.videoOrientation)
        assertEquals(app.getString(R.string.landscape), b.orientationValue.text.toString())
        b.selectTypesForced.performClick()
        idle()
        // The types popup is the newest window containing the videos checkbox.
        val typesPopup = windowRoots().last { it.findViewById<View>(R.id.videos) != null }
        typesPopup.findViewById<View>(R.id.videos).performClick()
        typesPopup.findViewById<View>(R.id.audios).performClick()
        // A full back press, down then up, on the popup's root closes it. The stored list and the
        // row's comma-joined label are then checked.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            typesPopup.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        }
        idle()
        assertEquals(listOf(Media.Type.VIDEO, Media.Type.AUDIO), settings.prefSettings.forceSelectedTypes)
        assertEquals(app.getString(R.string.videos) + ", " + app.getString(R.string.audios), b.selectTypesForceValues.text.toString())
        b.launchPage.performClick()
        clickPopupItem(R.id.folders)
        assertEquals(1, settings.prefSettings.launchPage)
        assertEquals(app.getString(R.string.folders), b.selectedLaunchPage.text.toString())
        // the main screen opens on the chosen page at the next start
        assertEquals(1, Host.startFromSplash<MainActivity>().binding().viewPager.currentItem)
    }

    @Test
    fun languagePopupStoresTheLanguageAndTheNextScreenUsesIt() {
        val settings = openSettings()
        settings.binding().lang.performClick()
        // The language is stored as the localized name of the choice, not as a locale code.
        clickPopupItem(R.id.rus)
        val russian = app.getString(R.string.russian)
        assertEquals(russian, settings.prefSettings.language)
        assertEquals(russian, settings.binding().langSelected.text.toString())
        // A fresh SettingsActivity applies the stored language to both the default Locale and its
        // own configuration.
        val next = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        assertEquals("ru", Locale.getDefault().language)
        assertEquals("ru", next.resources.configuration.locales[0].language)
    }

    @Test
    fun themeFromTheDrawerAppliesNightModeAtOnceAndOnNextStart() {
        // the finished Splash is destroyed as on a device, so only the main screen is recreated
        val splash = Robolectric.buildActivity(Splash::class.java).setup()
        // The intent Splash routed to is taken before Splash is destroyed, then used to build the
        // main screen.
        val next = shadowOf(app).nextStartedActivity
        splash.destroy()
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        header(main).findViewById<View>(R.id.theme).performClick()
        // the posted apply runs task by task: Robolectric's recreate of the main screen that the
        // night mode change then queues fails on its window's traversal barrier
        clickPopupItem(R.id.theme_dark, settle = false)
        // Runs at most 20 single tasks and stops once night mode is YES; a full idle would also
        // run the recreate that fails.
        repeat(20) { if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES) shadowOf(Looper.getMainLooper()).runOneTask() }
        // Picking the dark item stores theme 1.
        assertEquals(1, app.prefSettings.theme)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Clearing night mode and running App.onCreate again shows that startup reapplies the
        // stored theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun exportWritesPrefsAndTagsAndImportRestoresThem() {
        val settings = openSettings()
        // Caches a tag for a path so the export has tag data to carry.
        runBlocking { settings.tagsMediaCache.cacheTags(TagMediaData("/storage/a.png", listOf("sea"))) }
        settings.binding().isMixType.performClick()
        assertFalse(settings.prefSettings.isMixTypes)
        settings.binding().exportBtn.performClick()
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Easy Gallery Backup")
        // The toast marks the end of the export.
        runUntil { ShadowToast.getLatestToast() != null }
        // single fails unless the backup folder holds exactly one file.
        val backup = dir.listFiles()!!.single()
        @Suppress("UNCHECKED_CAST")
        val map = ObjectInputStream(backup.inputStream()).use { it.readObject() } as Map<String, Any?>
        assertEquals(false, map["is_mix_types"])
        assertTrue(map["files_tags_map"].toString().contains("sea"))

        // The mix setting and the tag are changed after the export, so the import must restore
        // both.
        settings.binding().isMixType.performClick()
        assertTrue(settings.prefSettings.isMixTypes)
        runBlocking { settings.tagsMediaCache.removeTags("/storage/a.png") }
        settings.binding().importBtn.performClick()
        val pick = shadowOf(settings).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Answers the GET_CONTENT request as if the user had picked the backup file.
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(backup)))
        // A successful import finishes the screen and starts SettingsActivity again, as the last
        // assertion checks.
        runUntil { settings.isFinishing }
        assertFalse(settings.prefSettings.isMixTypes)
        assertTrue(runBlocking { settings.tagsMediaCache.loadMediaByPath("/storage/a.png") }.toString().contains("sea"))
        assertEquals(SettingsActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
    }

    @Test
    fun importRefusesAForeignFile() {
        val settings = openSettings()
        val foreign = File(app.filesDir, "foreign.backup")
        // The key matches a real preference, but its value is a Date rather than a Boolean. The
        // import refuses it with a toast, keeps the screen open, and leaves the mix setting at its
        // default.
        ObjectOutputStream(foreign.outputStream()).use { it.writeObject(hashMapOf("is_mix_types" to Date())) }
        settings.binding().importBtn.performClick()
        val pick = shadowOf(settings).nextStartedActivityForResult
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(foreign)))
        runUntil { ShadowToast.getLatestToast() != null }
        assertEquals(app.getString(R.string.file_not_is_backup), ShadowToast.getTextOfLatestToast())
        assertFalse(settings.isFinishing)
        assertTrue(settings.prefSettings.isMixTypes)
    }

    @Test
    fun clearCacheDeletesTheCacheDirectory() {
        val settings = openSettings()
        // image_manager_disk_cache is Glide's default disk cache folder inside cacheDir.
        val glide = File(app.cacheDir, "image_manager_disk_cache/entry").apply { parentFile!!.mkdirs(); writeText("x") }
        settings.binding().clearCache.performClick()
        runUntil { ShadowToast.getLatestToast() != null }
        assertFalse(glide.exists())
        assertEquals(app.getString(R.string.cache_cleared), ShadowToast.getTextOfLatestToast())
    }
}
