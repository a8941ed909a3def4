/*
 * Sets the select-all checkbox from the result of CountTreePathsCoroutine for this fragment, then
 * refreshes visibility.
 */
package app.gallery.ui

import app.gallery2.CountTreePathsCoroutine
import com.easy.apps.garbebex.databinding.FragmentFolderSelectionBinding

class SelectAllCheckSync(
    val binding: FragmentFolderSelectionBinding,
    val viewModel: FolderSelectionFragment
) {
    suspend fun run() {
        val selectAll = binding.selectAll
        selectAll.isChecked = CountTreePathsCoroutine(viewModel)()
        viewModel.loadVisibility()
    }
}
