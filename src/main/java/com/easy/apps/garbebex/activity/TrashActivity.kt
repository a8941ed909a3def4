/*
 * Shows the recycle bin as one MediaPageFragment page inside the shared folder-screen layout, and
 * restores or permanently deletes either the selected media or all trashed media. Confirmation
 * dialogs report back through the fragment results "allow_restore", "allow_delete",
 * "allow_delete_all" and "allow_restore_all". Each handler does its file work on the IO
 * dispatcher, then sends an "update_trash" broadcast once every item has left its path. That
 * action and "select_all" are handled by the listener registered in onCreate, which reloads the
 * page or toggles the selection, while the selection count drives the title and the search and
 * sort buttons.
 */
package com.easy.apps.garbebex.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import renmero.items.Media
import com.easy.apps.garbebex.R
import dagger.hilt.android.AndroidEntryPoint
import app.gallery.logEvent
import app.gallery.ui.ItemCallback
import app.gallery.ui.MediaPageFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.coroutineScope
import androidx.core.os.bundleOf
import app.gallery.sendBroadcastWithExtras
import app.gallery2.DialogType
import app.gallery2.SourceType
import app.folders.MediaViewModel
import app.notify.RestoreAllCoroutine
import app.rename.CallbackDispatcher
import java.io.File
import transform.RotationInfo
import app.billing.EntitlementObserver
import app.gallery.ui2.BaseFolderActivity
import app.gallery.ui2.TrashClickListener
import androidx.lifecycle.ViewModelProvider
import app.di2.ActivityComponentManager
import app.inject.ActivityInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class TrashActivity : BaseFolderActivity(), ItemCallback,
    GeneratedComponentManager<Any> {

    @JvmField
    var injected = false
    /**
     * Built on first use, so generatedComponent creates the component only when it is first asked
     * for.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // Context-available listeners run at the start of super.onCreate, so injection is done
        // before the rest of onCreate reads injected members.
        addOnContextAvailableListener(ActivityInjector(this, 11))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory in Hilt's activity factory so view models of this screen can
     * receive injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Kept as one instance for the activity's lifetime. trashFragment always returns it, and it is
     * the fragment added under the "trash_fragment" tag.
     */
    private val lazyTrashFragment: MediaPageFragment by lazy {
        MediaPageFragment()
    }

    override val folderName: String
        get() = ""

    /**
     * Left empty; the count observer registered in onCreate updates the toolbar instead.
     */
    override fun onSelectionModeChanged(enabled: Boolean) {
    }

    override fun getDefaultColumnCount(): Int {
        return selectablePlugin.selection.paths().size
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectablePlugin.registerObservers()
        selectablePlugin.menuRes = R.menu.media_selection_menu_trash
        logEvent("open_trash")
        binding().coverBox.isVisible = false
        binding().home.setOnClickListener {finish()}

        binding().title.text = resources.getString(R.string.recycler_bin)

        // replace removes any fragment already in fragmentBox, for example one restored after
        // recreation, so the tagged fragment and trashFragment stay the same instance.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentBox, trashFragment, "trash_fragment")
            .commit()

        // Runs on every change of the selection count. With 3 selected, search and sort are hidden
        // and the title reads "3"; with 0, both buttons return and the title goes back to the
        // screen name.
        selectablePlugin.selection.observeCount(this) {
            toggleItemSelection(it > 0)
            toggleTotalSelectedItems(it)
        }

        EntitlementObserver(lifecycle, arrayOf("update_trash", "select_all")) {
            when(it.action) {
                "update_trash" -> {
                    // Both extras default to false, and the senders in this class set only one of
                    // them to false, so their broadcasts always reload the page. A sender that
                    // sets either extra to true suppresses the reload.
                    val delete = it.getBooleanExtra("delete", false)
                    val restore = it.getBooleanExtra("restore", false)
                    toggleUpdatingTrash(!delete && !restore)
                }

                "select_all" -> {
                    selectAllOrDeselectAll()
                }
            }
        }

        // The selection is read on the main thread before the IO work, so the count check below
        // uses that same list.
        supportFragmentManager.setFragmentResultListener("allow_restore", this) { _, _ ->
            lifecycleScope.launch {
                val selected = selectablePlugin.selection.getSelected()

                val success = withContext(Dispatchers.IO) {
                    restoreFromTrash(selected)
                }

                // success counts the selected paths that no longer exist. With 3 selected and 2
                // moved, 2 < 3, so there is no broadcast and the selection stays open.
                if (success >= selected.size) {
                    sendBroadcastWithExtras(bundleOf("delete" to false), "update_trash")
                    selectablePlugin.selection.finish()
                }
            }
        }

        supportFragmentManager.setFragmentResultListener("allow_delete", this) { _, _ ->
            lifecycleScope.launch {
                val selected = selectablePlugin.selection.getSelected()

                val success = withContext(Dispatchers.IO) {
                    deleteFromTrash(selected)
                }

                if (success >= selected.size) {
                    sendBroadcastWithExtras(bundleOf("restore" to false), "update_trash")
                    selectablePlugin.selection.finish()
                }
            }
        }

        supportFragmentManager.setFragmentResultListener("allow_delete_all", this) { _, _ ->
            lifecycleScope.launch {
                // Uses every Media entry in the adapter at this moment rather than the selection,
                // so the selection is left untouched.
                val items = allItems()
                val success = withContext(Dispatchers.IO) {
                    deleteFromTrash(items)
                }

                // The items read before the IO call are compared with the number of items
                // that succeeded.
                if (success >= items.size) {
                    sendBroadcastWithExtras(bundleOf("restore" to false), "update_trash")
                }
            }
        }

        supportFragmentManager.setFragmentResultListener("allow_restore_all", this) { _, _ ->
            lifecycleScope.launch {
                // Same flow as delete-all, but it restores; the broadcast carries "delete" set to
                // false.
                val items = allItems()
                val success = withContext(Dispatchers.IO) {
                    restoreFromTrash(items)
                }

                if (success >= items.size) {
                    sendBroadcastWithExtras(bundleOf("delete" to false), "update_trash")
                }
            }
        }

        binding().search.setOnClickListener { toggleSearchResultState(true) }
        binding().sort.setOnClickListener { toggleSortBox(true) }
        binding().more.setOnClickListener(TrashClickListener(this, 0))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item finishes the activity and is still passed to super, so the return value
        // comes from the base class.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun prepareSharedElement(media: Media, target: RotationInfo) {
        (supportFragmentManager.findFragmentByTag("trash_fragment") as? MediaPageFragment)?.let { page ->
            page.runWhenAttached(CallbackDispatcher(page, media, target, 7))
        }
    }

    val trashFragment: MediaPageFragment
        get() = lazyTrashFragment

    /** Media of the trash page. */
    private fun allItems(): List<Media> = trashFragment.listAdapter.items.filterIsInstance<Media>()

    /** Selects every trashed media, or clears the selection when all are selected already. */
    private fun selectAllOrDeselectAll() {
        val paths = allItems().map { it.path }
        val selection = selectablePlugin.selection
        // Only counts are compared. With 5 items and 5 selected, the selection ends; with 3 of 5
        // selected, all 5 paths become the new selection.
        if (selection.paths().size == paths.size) selection.finish() else selection.updateSelection(paths.toMutableList())
    }

    /** Moves the media back from the recycle bin; returns how many left it. */
    private suspend fun restoreFromTrash(media: List<Media>): Int {
        // coroutineScope suspends until every child launched by restoreAll finishes, so the file
        // checks below see the finished moves.
        coroutineScope { with(RestoreAllCoroutine(media, trashSource)) { restoreAll() } }
        // A path that no longer exists counts as restored. For example, 4 media with 3 moved away
        // returns 3.
        return media.count { !File(it.path).exists() }
    }

    /** Deletes the media from the recycle bin for good; returns how many are gone. */
    private fun deleteFromTrash(media: List<Media>): Int {
        // Runs on the calling thread; the callers in this class call it inside
        // withContext(Dispatchers.IO).
        media.forEach { trashSource.deleteMedia(it) }
        return media.count { !File(it.path).exists() }
    }

    /** Search and sort stay hidden while items are selected. */
    private fun toggleItemSelection(active: Boolean) {
        binding().search.isVisible = !active
        binding().sort.isVisible = !active
    }

    /** The title shows the selected count, or the screen name when nothing is selected. */
    private fun toggleTotalSelectedItems(count: Int) {
        binding().title.text = if (count > 0) count.toString() else resources.getString(R.string.recycler_bin)
    }

    /** Reloads the trash page. */
    private fun toggleUpdatingTrash(reload: Boolean) {
        // A false argument does nothing, which is what update_trash passes when either extra is
        // true.
        if (reload) MediaViewModel.resetFolders(trashFragment.viewModel)
    }

    private fun toggleSearchResultState(start: Boolean) {
        // Starts a support action mode through the search plugin's activity delegate, with
        // filterObserver as the callback, and stores the returned mode in the plugin.
        if (start) searchMenuPlugin.actionMode =
            searchMenuPlugin.activity.delegate.startSupportActionMode(searchMenuPlugin.filterObserver)
    }

    private fun toggleSortBox(open: Boolean) {
        // Opens the sort dialog for media sources on this activity's fragment manager.
        if (open) DialogType.showSortingDialog(SourceType.Media, supportFragmentManager, null)
    }

}
