/*
 * Handles clicks on the folder appearance controls: one action opens the info-type popup, and the
 * rest step one of four text sizes. The action number chosen at construction picks the behaviour.
 * A size change clamps the owner's field, shows the whole-number value in the matching label, then
 * calls applyFolderStyles.
 */
package app.appearance2

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.actions.ActionDispatcher
import app.ui.showPopupMenu
import app.popupmenu.MenuItem2
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.FragmentAppearanceFolderBinding
import kotlin.math.max
import kotlin.math.min

/**
 * Action 0 opens the menu, odd actions 1 to 7 raise a size, and 2, 4, 6 and any other unmatched
 * value lower one, so 8 lowers the info size.
 */
class AppearanceClickListener(private val owner: AppearanceFolderFragment,
                              private val binding: FragmentAppearanceFolderBinding,
                              private val action: Int) :
View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val ids = listOf(R.id.infoTypeTags, R.id.infoTypePath, R.id.infoTypeSizeAndRes, R.id.infoTypeResolution)
                val items = InfoTypeMenu.create(owner.requireContext())
                @Suppress("UNCHECKED_CAST")
                items.removeAll(ExcludedMenuFilter(ids, 1) as (MenuItem2) -> Boolean)
                val activity: FragmentActivity = owner.requireActivity()
                // The double-bang on context throws if the fragment is no longer attached when the
                // click arrives.
                showPopupMenu(activity, owner.context!!.resources.getString(R.string.info_type), items,
                    ActionDispatcher(owner, 25, binding)
                )
            }
            // Sizes rise one point at a time up to 24, so 23 becomes 24 and 24 stays at 24 because
            // min(24, 25) is 24.
            1 -> { owner.sdIconSize = min(24f, owner.sdIconSize + 1); binding.textSizeSD.setText(owner.sdIconSize.toInt().toString()); owner.applyFolderStyles() }
            // Sizes fall to a floor of 6, so 6 stays at 6 because max(6, 5) is 6.
            2 -> { owner.sdIconSize = max(6f, owner.sdIconSize - 1); binding.textSizeSD.setText(owner.sdIconSize.toInt().toString()); owner.applyFolderStyles() }
            3 -> { owner.nameSize = min(24f, owner.nameSize + 1); binding.textSizeName.setText(owner.nameSize.toInt().toString()); owner.applyFolderStyles() }
            4 -> { owner.nameSize = max(6f, owner.nameSize - 1); binding.textSizeName.setText(owner.nameSize.toInt().toString()); owner.applyFolderStyles() }
            5 -> { owner.countSize = min(24f, owner.countSize + 1); binding.textSizeCount.setText(owner.countSize.toInt().toString()); owner.applyFolderStyles() }
            6 -> { owner.countSize = max(6f, owner.countSize - 1); binding.textSizeCount.setText(owner.countSize.toInt().toString()); owner.applyFolderStyles() }
            7 -> { owner.infoSize = min(24f, owner.infoSize + 1); binding.textSizeInfo.setText(owner.infoSize.toInt().toString()); owner.applyFolderStyles() }
            else -> { owner.infoSize = max(6f, owner.infoSize - 1); binding.textSizeInfo.setText(owner.infoSize.toInt().toString()); owner.applyFolderStyles() }
        }
    }
}
