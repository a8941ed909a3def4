/*
 * Hilt-injected sort dialog fragment. Its source type and optional folder path come from fragment
 * arguments, and plain accessors expose them along with the injected preferences and sorter. When
 * the view is created, it logs an event and passes an ActionDispatcher with code 9 and a localized
 * title to useVB.
 */
package app.gallery2

import android.os.Bundle
import android.view.View
import app.args.FragmentArgument
import app.gallery.setFragmentNavBarColor
import app.ui.actions.ActionDispatcher
import app.gallery.MediaSorter
import app.gallery.logMessage
import renmero.prefs.PrefSortGroup
import renmero.repo.pref_media_cache.PrefSortSavingFolders
import com.easy.apps.garbebex.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class SortDialog : HiltFragmentBase(DialogType(10), 0) {
    companion object {
        /** The show helpers (showSortingDialog ...) of DialogType. */
        val factory = DialogType.Companion
    }

    @Inject
    lateinit var prefSort: PrefSortGroup

    @Inject
    lateinit var sortingHelper: MediaSorter

    @Inject
    lateinit var sortSavingFolders: PrefSortSavingFolders

    var sortType: SourceType by FragmentArgument
    var sortSearch: String? by FragmentArgument.OPTIONAL

    fun sourceType(): SourceType = sortType

    /** The folder whose sort is edited, or null for the global sort. */
    fun folderPath(): String? = sortSearch

    fun prefSortGroup(): PrefSortGroup = prefSort

    val prefSortSavingFolders: PrefSortSavingFolders get() = sortSavingFolders

    fun sortStore(): MediaSorter = sortingHelper

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the nav bar colour is set again after the user returns from
        // elsewhere.
        setFragmentNavBarColor(R.color.bg_dialog)
    }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logMessage("open_sort_dialog")
        useVB(ActionDispatcher(this, 9, when (sortType) {
            // The parts are lowercased with Locale.ROOT so the result does not depend on the
            // device locale. If the strings read Sort, Folders and By, the title becomes "Sort
            // folders by".
            SourceType.Folders -> "${getString(R.string.sort)} ${getString(R.string.folders).lowercase(Locale.ROOT)} ${getString(R.string.by).lowercase(Locale.ROOT)}"
            SourceType.Collection -> "${getString(R.string.sort)} ${getString(R.string.collections).lowercase(Locale.ROOT)} ${getString(R.string.by).lowercase(Locale.ROOT)}"
            SourceType.Media -> "${getString(R.string.sort)} ${getString(R.string.media).lowercase(Locale.ROOT)} ${getString(R.string.by).lowercase(Locale.ROOT)}"
                }))
    }
}
