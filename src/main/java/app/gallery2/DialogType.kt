/*
 * Maps an integer dialog code to the view binding that dialog inflates, and offers helpers that
 * create and show specific dialog fragments. createBinding compares the code against fixed values.
 * Codes 3, 8 and any unknown value fall through to the sorting layout, so a wrong code silently
 * yields the sorting dialog instead of failing. Each show helper builds a new fragment, sets its
 * fields and only then shows it under a fixed tag on the given fragment manager.
 */
package app.gallery2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.fragment.app.FragmentManager
import app.gallery.ViewBindingFactory
import renmero.items.FoldersData
import renmero.items.Media
import com.easy.apps.garbebex.databinding.DialogAppearanceBinding
import com.easy.apps.garbebex.databinding.DialogAudioBinding
import com.easy.apps.garbebex.databinding.DialogCreateClusterBinding
import com.easy.apps.garbebex.databinding.DialogFileSelectionBinding
import com.easy.apps.garbebex.databinding.DialogFolderIncludeExcludeBinding
import com.easy.apps.garbebex.databinding.DialogMenuMediaBinding
import com.easy.apps.garbebex.databinding.DialogRustoreRequirementsBinding
import com.easy.apps.garbebex.databinding.DialogSelectedFilesInfoBinding
import com.easy.apps.garbebex.databinding.DialogSortingBinding

class DialogType(val type: Int) : ViewBindingFactory {

    /**
     * Inflating with attachToRoot false leaves it to the caller to add the view to the container.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        if (type == 0) DialogMenuMediaBinding.inflate(inflater, container, false)
        else if (type == 1) DialogRustoreRequirementsBinding.inflate(inflater, container, false)
        else if (type == 2) DialogAppearanceBinding.inflate(inflater, container, false)
        else if (type == 4) DialogAudioBinding.inflate(inflater, container, false)
        else if (type == 5) DialogCreateClusterBinding.inflate(inflater, container, false)
        else if (type == 6) DialogFileSelectionBinding.inflate(inflater, container, false)
        else if (type == 7) DialogFolderIncludeExcludeBinding.inflate(inflater, container, false)
        else if (type == 9) DialogSelectedFilesInfoBinding.inflate(inflater, container, false)
        else DialogSortingBinding.inflate(inflater, container, false)

    companion object {
        // These constants hold codes 0 and 1; the show helpers beside them do not use them.
        val MENU_MEDIA = DialogType(0)
        fun showMediaMenu(media: Media, fragmentManager: FragmentManager) {
            val dialog = MediaBottomSheet()
            dialog.media = media
            // The tag lets the fragment manager find this dialog again by name.
            dialog.show(fragmentManager, "menu_dialog")
        }

        val RUSTORE_REQUIREMENTS = DialogType(1)
        fun showSortingDialog(
            sortType: SourceType,
            fragmentManager: FragmentManager, sortSearch: String?
        ) {
            val dialog = SortDialog()
            dialog.sortType = sortType
            dialog.sortSearch = sortSearch
            dialog.show(fragmentManager, "sorting")
        }

        fun showFolderSelection(
            title: String?,
            foldersData: FoldersData,
            fragmentManager: FragmentManager
        ) {
            val dialog = FolderSelectionDialog()
            // A null title becomes an empty result key.
            dialog.resultKey = title.orEmpty()
            dialog.foldersData = foldersData
            dialog.show(fragmentManager, "select_folders")
        }

        fun showRuStoreRequirements(
            upgradedRuStore: Boolean, upgradedRuStoreRef: Boolean,
            fragmentManager: FragmentManager
        ) {
            val dialog = RuStoreDialog()
            dialog.upgradedRuStore = upgradedRuStore
            dialog.upgradedRuStoreRef = upgradedRuStoreRef
            dialog.show(fragmentManager, "ru_store_req")
        }
    }
}
