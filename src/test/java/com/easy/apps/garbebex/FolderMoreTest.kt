/*
 * Robolectric tests that drive the folder-area screens end to end. One test edits a collection's
 * rules through its dialog, then checks what PrefCluster stores and what ClusterActivity lists.
 * The other tags media from FolderActivity's selection action mode and reads the tags back from
 * tagsMediaCache. Each test starts from a prepared host holding three PNGs, two in DCIM/Camera and
 * one in Pictures/Trip, with the media permissions granted. Clicks that post work are followed by
 * idling the main looper, and results are read only inside until conditions.
 */
package com.easy.apps.garbebex

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.appcompat.view.ActionMode
import app.gallery2.CreateClusterDialog
import app.gallery2.TagPickDialog
import app.pages.ClusterPageFragment
import com.easy.apps.garbebex.activity.ClusterActivity
import com.easy.apps.garbebex.activity.FolderActivity
import com.easy.apps.garbebex.activity.main.MainActivity
import com.easy.apps.garbebex.databinding.DialogCreateClusterBinding
import com.google.android.material.chip.Chip
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import renmero.items.Cluster
import renmero.items.Media
import renmero.prefs.PrefTags
import renmero.repo.pref_media_cache.PrefCluster

/** More folder-area jobs: collection rules, tags, folder screen. */
@RunWith(RobolectricTestRunner::class)
class FolderMoreTest {
    /**
     * A getter, so each use reads the running test's application, cast to the app's App type.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    @Before
    fun host() {
        val store = Host.prepare()
        // Camera gets a.png and b.png and Trip gets c.png, so the name filter "a." used below
        // matches exactly one of the three files.
        Host.writePng("DCIM/Camera/a.png", 8, 8, 0xff0000)
        Host.writePng("DCIM/Camera/b.png", 8, 8, 0x00ff00)
        Host.writePng("Pictures/Trip/c.png", 8, 8, 0x0000ff)
        store.scan()
        shadowOf(app).grantPermissions(*StartApp.MEDIA_PERMISSIONS)
    }

    /**
     * runBlocking lets plain test code, such as until conditions and asserts, read the stored
     * collections from outside a coroutine.
     */
    private fun clusters() = runBlocking { PrefCluster(app).getClusters() }

    @Test
    fun editedCollectionRulesAreSavedAndItsListFollowsThem() {
        // The collection is stored before the app starts, and the wait confirms it can be read
        // back before the collections page loads.
        PrefCluster(app).add(Cluster.CustomCluster().apply { name = "Trips" })
        until { clusters().any { it.name == "Trips" } }
        val main = Host.startFromSplash<MainActivity>()
        main.findViewById<View>(R.id.collections).performClick()
        var page: ClusterPageFragment? = null
        until {
            // The collections page is the fragment tagged f2 once its tab has been clicked.
            page = main.supportFragmentManager.findFragmentByTag("f2") as? ClusterPageFragment
            // edited once its tile's load is done: a load still running stores the cluster again as it read it
            page?.clustersAdapter()?.items?.any { it is Cluster && it.name == "Trips" && !it.isLoading } == true
        }
        // The adapter's own instance of the tile's cluster is passed to the edit action, after its
        // load has finished.
        val trips = page!!.clustersAdapter().items.filterIsInstance<Cluster>().first { it.name == "Trips" }
        // the collection tile popup's "edit", as ClusterClickHandler hands it on
        page!!.onClusterItemActionClick(trips, RoboMenuItem(R.id.edit))
        // Idling runs the posted work that shows the dialog, so the lookup by the "create_cluster"
        // tag finds it.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("create_cluster") as CreateClusterDialog
        until { dialog.view != null }
        val binding = DialogCreateClusterBinding.bind(dialog.requireView())
        // The dialog opens filled from the chosen cluster, so its name field already reads Trips.
        assertEquals("Trips", binding.nameEdittext.text.toString())
        // its window draws with the percent ranges that ClusterDialogBinder set on the sliders
        val window = dialog.dialog!!.window!!.decorView
        // An exact width of 320 and a height of at most 2000 give the window a size, so it can be
        // drawn into a bitmap of its measured size.
        window.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        window.layout(0, 0, window.measuredWidth, window.measuredHeight)
        window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
        // Before editing, the size slider spans the full 0 to 100 percent.
        assertEquals(listOf(0f, 100f), binding.sizeFilterSlideBar.values)
        binding.nameFilterEditText.setText("a.")
        // the size and duration sliders' ranges are kept with the rules
        binding.sizeFilterSlideBar.values = listOf(0f, 50f)
        binding.durationFilterSlideBar.values = listOf(10f, 100f)
        binding.confirm.performClick()
        // The stored name filter becoming ["a."] marks that confirm has written the edited rules.
        until { (clusters().firstOrNull { it.name == "Trips" } as? Cluster.CustomCluster)?.mediaNameFilters == listOf("a.") }
        // A single Trips entry shows the edit replaced the stored collection rather than adding a
        // second one.
        assertEquals(1, clusters().count { it.name == "Trips" })
        val rules = clusters().first { it.name == "Trips" } as Cluster.CustomCluster
        assertEquals(listOf(0f, 50f, 10f, 100f), listOf(rules.sizeRange.percentStart, rules.sizeRange.percentEnd, rules.durationRange.percentStart, rules.durationRange.percentEnd))
        // The absolute end of the size range equals what sizeFromPercent gives for 50, so the
        // stored percent and size bounds agree.
        assertEquals(CreateClusterDialog.sizeFromPercent(50f), rules.sizeRange.end)
        // the collection's screen lists only the media its rules match
        val stored = clusters().first { it.name == "Trips" }
        val intent = android.content.Intent(app, ClusterActivity::class.java).putExtra("cluster", stored.toString())
        val screen = Robolectric.buildActivity(ClusterActivity::class.java, intent).setup().get()
        until { screen.viewModel.listAdapter.items.any { it is Media } }
        // Of a.png, b.png and c.png only a.png matches "a.", so the grid holds just that file.
        assertEquals(listOf("a.png"), screen.viewModel.listAdapter.items.filterIsInstance<Media>().map { File(it.path).name })
    }

    /** FolderActivity opened as a tap on [name]'s tile on the folders page opens it. */
    private fun openFolder(name: String): FolderActivity {
        val main = Host.startFromSplash<MainActivity>()
        // The folders page is the fragment tagged f1 once this tab has been clicked.
        main.findViewById<View>(R.id.folders).performClick()
        var page: app.pages.FolderFragment? = null
        until {
            page = main.supportFragmentManager.findFragmentByTag("f1") as? app.pages.FolderFragment
            page?.folderViewModel?.folders?.any { it is renmero.items.Folder && it.name == name } == true
        }
        // onFolderClick only records a started intent under Robolectric, so that intent is built
        // into a real FolderActivity.
        page!!.onFolderClick(page!!.folderViewModel.folders.filterIsInstance<renmero.items.Folder>().first { it.name == name })
        val intent = shadowOf(main).nextStartedActivity
        val screen = Robolectric.buildActivity(FolderActivity::class.java, intent).setup().get()
        until { screen.viewModel.listAdapter.items.count { it is Media } > 0 }
        return screen
    }

    @Test
    fun tagChosenForSelectedMediaIsStored() {
        // The tag exists before the screen opens, so the picker already shows a "sea" chip to
        // check.
        PrefTags(app).add("sea")
        val screen = openFolder("Camera")
        val a = screen.viewModel.listAdapter.items.filterIsInstance<Media>().first { it.path.endsWith("a.png") }
        /** The picker of the selection's "tag" action, for [media] alone. */
        fun picker(media: Media): TagPickDialog {
            // Any earlier action mode is finished first, so that selecting the next media starts a
            // fresh mode.
            screen.selectablePlugin.actionMode?.finish()
            screen.selectablePlugin.selection.updateSelection(mutableListOf(media.path))
            // the selection starts the action mode; its "tag" item
            until { screen.selectablePlugin.actionMode != null }
            val mode: ActionMode = screen.selectablePlugin.actionMode!!
            screen.selectablePlugin.actionModeCallback.onActionItemClicked(mode, RoboMenuItem(R.id.tag))
            var picker: TagPickDialog? = null
            until {
                // Taking the last picker that is still bound and not being removed skips the one
                // dismissed after tagging a.png.
                picker = screen.supportFragmentManager.fragments.filterIsInstance<TagPickDialog>().lastOrNull { it.binding != null && !it.isRemoving }
                picker != null
            }
            return picker!!
        }
        val first = picker(a)
        first.getSelectedTags().first { it.text == "sea" }.isChecked = true
        first.binding!!.save.performClick()
        // Save stores the checked tags for the selected path, and they are read back from
        // tagsMediaCache by that path.
        until { runBlocking { screen.tagsMediaCache.loadMediaByPath(a.path) }?.tags == listOf("sea") }
        first.dismiss()
        // for b, "sea" typed again in the new-tag dialog checks the chip it has
        val b = screen.viewModel.listAdapter.items.filterIsInstance<Media>().first { it.path.endsWith("b.png") }
        val second = picker(b)
        // The tag box's first child is the chip that opens the new-tag dialog.
        second.binding!!.tagBox.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val newTag = screen.supportFragmentManager.findFragmentByTag("new_tag") as app.rename.NewTagDialog
        newTag.binding.editText.setText("sea")
        newTag.binding.positive.performClick()
        until { second.getSelectedTags().any { it.text == "sea" && it.isChecked } }
        // Typing an existing tag name checks its chip and must not add a second "sea" chip.
        assertEquals(1, second.getSelectedTags().count { it.text == "sea" })
        second.binding!!.save.performClick()
        until { runBlocking { screen.tagsMediaCache.loadMediaByPath(b.path) }?.tags == listOf("sea") }
    }
}
