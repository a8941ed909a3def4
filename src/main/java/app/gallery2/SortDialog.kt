package app.gallery2

import android.os.Bundle
import android.view.View
import app.args.ArgumentDelegate
import app.ui.actions.ActionDispatcher
import app.util.SortingHelper
import app.util.logMessage
import app.util.setDialogBackground
import renmero.prefs.PrefSortGroup
import renmero.repo.pref_media_cache.PrefSortSavingFolders
import com.easy.apps.garbebex.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class SortDialog : HiltFragmentBase(DialogCompanion(10), 0) {
    companion object {
        val shared = DialogCompanion(14)
    }

    @Inject
    lateinit var prefSort: PrefSortGroup

    @Inject
    lateinit var sortingHelper: SortingHelper

    @Inject
    lateinit var sortSavingFolders: PrefSortSavingFolders

    /**
     * Both values come from the fragment arguments. type chooses the title below.
     */
    val type: SortType by ArgumentDelegate.ENUM
    val folder: String by ArgumentDelegate.STRING

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the background is applied again whenever the dialog returns.
        setDialogBackground(R.color.bg_dialog)
    }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logMessage("open_sort_dialog")
        // The title is "<sort> <target> <by>" with the last two lowercased under Locale.ROOT, so
        // case mapping ignores the device locale. For example, "Sort", "Folders" and "By" give
        // "Sort folders by".
        useVB(ActionDispatcher(this, 9, when (type) {
            SortType.Folders -> "${getString(R.string.sort)} ${getString(R.string.folders).lowercase(Locale.ROOT)} ${getString(R.string.by).lowercase(Locale.ROOT)}"
            SortType.Collection -> "${getString(R.string.sort)} ${getString(R.string.collections).lowercase(Locale.ROOT)} ${getString(R.string.by).lowercase(Locale.ROOT)}"
            SortType.Media -> "${getString(R.string.sort)} ${getString(R.string.media).lowercase(Locale.ROOT)} ${getString(R.string.by).lowercase(Locale.ROOT)}"
                }))
    }
}
