/*
 * Hosts the folder include/exclude picker as a dialog fragment: creating the view styles the
 * window and starts loadFolderData, which fills the adapter, selections and listeners declared
 * here. searchQuery is shared state, written by SearchTextWatcher and read by BackKeyListener to
 * decide between clearing the search and closing.
 */
package app.gallery2

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import renmero.items.FoldersData
import app.args.FragmentArgument
import app.clusters.HiddenFolderRepo
import app.clusters.MediaCacheManager
import app.gallery.applyBackgroundGradient
import app.gallery.setFragmentNavBarColor
import app.ui.actions.ActionDispatcher
import com.easy.apps.garbebex.R
import javax.inject.Inject
import kotlinx.coroutines.launch

class FolderSelectionDialog : HiltFragmentBase(DialogType(7), '\u0000') {

    lateinit var adapter: FolderPagerAdapter
    var searchQuery: String = ""
    private var sliderTracking: Boolean = true
    var resultKey: String by FragmentArgument
    var foldersData: FoldersData by FragmentArgument
    var selectedFoldersInclude: List<String> = emptyList()
    /**
     * Starts as the same empty list as the include selection; loadFolderData replaces both from
     * foldersData.
     */
    var selectedFoldersExclude: List<String> = selectedFoldersInclude
    var nestedFoldersInclude: Boolean = false
    var nestedFoldersExclude: Boolean = false

    @Inject
    lateinit var mediaStore: MediaCacheManager

    @Inject
    lateinit var mediaCache: HiddenFolderRepo

    /**
     * MediaListProvider builds each list on the first read of value, which happens in
     * loadFolderData.
     */
    val includeList = lazy(MediaListProvider(this, 0))
    val excludeList = lazy(MediaListProvider(this, 1))

    override fun isSwipeEnabled(): Boolean = false

    override fun onResume() {
        super.onResume()
        setFragmentNavBarColor(R.color.bg_main_top)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val dialog = dialog
        val window = dialog?.window
        window?.let {
            it.setSoftInputMode(48)
            it.setDimAmount(0.0f)
        }
        view.applyBackgroundGradient()
        useVB(ActionDispatcher(this, 7, view))
        // lifecycleScope cancels the load if the fragment is destroyed before it finishes.
        lifecycleScope.launch {
            loadFolderData(this@FolderSelectionDialog)
        }
    }

    companion object
}
