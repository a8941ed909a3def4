package app.gallery2

import app.util.gone
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogFolderIncludeExcludeBinding

/**
 * Index 0 wires the pager, tabs, search and buttons. Any other index only sets the title for
 * include or exclude mode.
 */
class FolderDialogBinder(val owner: FolderSelectionDialog, val index: Int) : (DialogFolderIncludeExcludeBinding) -> Unit {
    override fun invoke(binding: DialogFolderIncludeExcludeBinding) {
        when (index) {
            0 -> with(binding) {
                // Swiping is disabled, so pages change only through the tab bar.
                viewPager.isUserInputEnabled = false
                viewPager.offscreenPageLimit = 2
                viewPager.adapter = owner.adapter
                progressBar.gone()
                tab.setOnItemSelectedListener(TabSelectedListener(owner, 3, binding))

                searchEditText.addTextChangedListener(SearchTextWatcher(owner, binding, 0))
                back.setOnClickListener(DialogClickListener2(owner, 0))
                confirm.setOnClickListener(DialogClickListener2(owner, 1))
            }
            else -> binding.title.setText(
                if (owner.includeMode) R.string.msg_select_include_folders
                else R.string.msg_select_exclude_folders
            )
        }
    }
}
