package app.gallery.ui

import com.easy.apps.garbebex.databinding.FragmentFolderSelectionBinding
import kotlinx.coroutines.delay

// Brings the select-all box in line with the current selection without triggering its listener.
suspend fun FolderSelectionFragment.selectAllSync(binding: FragmentFolderSelectionBinding) {
    // Waits 500 ms before comparing the box with the selection.
    delay(500)

    // fetchTreePaths() is called again in the else-if test, so it may run twice in one pass.
    if (binding.selectAll.isChecked && !fetchTreePaths()) {
        selectable = false
        binding.selectAll.isChecked = false
        selectable = true
    } else if (!binding.selectAll.isChecked && fetchTreePaths()) {
        selectable = false
        binding.selectAll.isChecked = true
        selectable = true
    }
    // Visibility is refreshed and state saved whichever branch ran, including when neither did.
    loadVisibility()
    withBinding(aq.v_2(24))
    saveState()
}
