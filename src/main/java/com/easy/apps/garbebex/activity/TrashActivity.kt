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
import n7.TransitionTarget
import tc.EntitlementObserver
import app.gallery.ui2.BaseFolderActivity

@AndroidEntryPoint
class TrashActivity : BaseFolderActivity(), ItemCallback {

    /**
     * Kept as one instance for the activity's lifetime. getTrashFragment() always returns it, and
     * it is the fragment added under the "trash_fragment" tag.
     */
    private val lazyTrashFragment: MediaPageFragment by lazy {
        MediaPageFragment()
    }

    override fun getFolderName(): String {
        return ""
    }

    override fun onSelectionModeChanged(enabled: Boolean) {
    }

    override fun getDefaultColumnCount(): Int {
        return getTrashFragment().getSelectionLiveData().selectedItems.size
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectionMenu().init()
        selectionMenu().menuRes = R.menu.media_selection_menu_trash
        logEvent("open_trash")
        binding().coverBox.isVisible = false
        binding().home.setOnClickListener {finish()}

        binding().title.text = resources.getString(R.string.recycler_bin)

        androidx.fragment.app.a_2(supportFragmentManager).apply {
            j(R.id.fragmentBox, getTrashFragment(), "trash_fragment")
            f()
        }

        // The observed value is the number of selected items. For example, 3 turns the selection
        // UI on and shows 3, while 0 turns it off.
        getTrashFragment().getSelectionLiveData().observe(this) {
            toggleItemSelection(it > 0)
            toggleTotalSelectedItems(it)
        }

        EntitlementObserver(lifecycle, arrayOf("update_trash", "select_all")) {
            when(it.action) {
                "update_trash" -> {
                    // toggleUpdatingTrash gets true only when the message sets neither the
                    // "delete" flag nor the "restore" flag.
                    val delete = it.args["delete"].orFalse()
                    val restore = it.args["restore"].orFalse()
                    toggleUpdatingTrash(!delete && !restore)
                }

                "select_all" -> {
                    getTrashFragment().selectAllOrDeselectAll()
                }
            }
        }

        supportFragmentManager.setFragmentResultListener("allow_restore", this) { _, _ ->
            lifecycleScope.launch {
                // Items without a sourceFile are dropped by mapNotNull but still counted in
                // selected.size. With 5 selected and one lacking a file, at most 4 can succeed, so
                // the refresh below is skipped.
                val selected = getTrashFragment().getSelectionLiveData().selectedItems

                val success = withContext(Dispatchers.IO) {
                    container().trash.restoreFromTrash(selected.mapNotNull { it.sourceFile }.toMutableSet())
                }

                // Refresh and clear the selection only if every selected item was handled. After a
                // partial result the selection stays as it was.
                if (success >= selected.size) {
                    lifecycleScope.postMainMessage("update_trash", delete = false)
                    getTrashFragment().unselectAll()
                }
            }
        }

        supportFragmentManager.setFragmentResultListener("allow_delete", this) { _, _ ->
            lifecycleScope.launch {
                val selected = getTrashFragment().getSelectionLiveData().selectedItems

                val success = withContext(Dispatchers.IO) {
                    container().trash.deleteFromTrash(selected.mapNotNull { it.sourceFile }.toMutableSet())
                }

                if (success >= selected.size) {
                    lifecycleScope.postMainMessage("update_trash", restore = false)
                    getTrashFragment().unselectAll()
                }
            }
        }

        supportFragmentManager.setFragmentResultListener("allow_delete_all", this) { _, _ ->
            lifecycleScope.launch {
                val success = withContext(Dispatchers.IO) {
                    container().trash.deleteFromTrash(getTrashFragment().getSelectionLiveData().allItems.mapNotNull { it.sourceFile }.toMutableSet())
                }

                // allItems is read again after the IO call and compared with the number of items
                // that succeeded.
                if (success >= getTrashFragment().getSelectionLiveData().allItems.size) {
                    lifecycleScope.postMainMessage("update_trash", restore = false)
                }
            }
        }

        supportFragmentManager.setFragmentResultListener("allow_restore_all", this) { _, _ ->
            lifecycleScope.launch {
                val success = withContext(Dispatchers.IO) {
                    container().trash.restoreFromTrash(getTrashFragment().getSelectionLiveData().allItems.mapNotNull { it.sourceFile }.toMutableSet())
                }

                if (success >= getTrashFragment().getSelectionLiveData().allItems.size) {
                    lifecycleScope.postMainMessage("update_trash", delete = false)
                }
            }
        }

        binding().search.setOnClickListener { toggleSearchResultState(true) }
        binding().sort.setOnClickListener { toggleSortBox(true) }
        binding().more.setOnClickListener {  }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item finishes the activity but is still passed to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Looked up by the tag it was added with. If no fragment carries that tag, no shared-element
     * transition is prepared.
     */
    override fun prepareSharedElement(media: Media, target: TransitionTarget) {
        (supportFragmentManager.findFragmentByTag("trash_fragment") as? MediaPageFragment)?.withBinding {
            if (media.isVideo) {
                transitionRecyclerViewMedia(media, target)
            } else {
                transitionSharedPhoto(media, target)
            }
        }
    }

    fun getTrashFragment() = lazyTrashFragment

}
