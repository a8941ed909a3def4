/*
 * Sets up the include/exclude folder dialog. Index 0 wires the pager, tabs, search box and
 * buttons, and index 1 refreshes the title to match the current page. Each tab selection moves the
 * pager first and then applies an index-1 binder, so the title follows the new page.
 */
package app.gallery2

import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogFolderIncludeExcludeBinding

class FolderDialogBinder(val owner: FolderSelectionDialog, val index: Int) : (ViewBinding) -> Unit {
    override fun invoke(viewBinding: ViewBinding) {
        val binding = viewBinding as DialogFolderIncludeExcludeBinding
        when (index) {
            0 -> with(binding) {
                // Swiping is off, so pages change only through the tabs.
                viewPager.isUserInputEnabled = false
                viewPager.offscreenPageLimit = 2
                viewPager.adapter = owner.adapter
                progressBar.isVisible = false
                // The first tab shows the include page, the second the exclude page.
                tab.setOnItemSelectedListener { item ->
                    viewPager.setCurrentItem(tab.menu.children.indexOf(item).coerceAtLeast(0), false)
                    owner.useVB(FolderDialogBinder(owner, 1))
                    true
                }

                searchEditText.addTextChangedListener(SearchTextWatcher(owner, binding, 0))
                back.setOnClickListener(DialogClickListener2(owner, 0))
                confirm.setOnClickListener(DialogClickListener2(owner, 1))
            }
            else -> binding.title.setText(
                if (binding.viewPager.currentItem == 0) R.string.msg_select_include_folders
                else R.string.msg_select_exclude_folders
            )
        }
    }
}
