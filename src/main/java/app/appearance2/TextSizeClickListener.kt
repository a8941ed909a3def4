/*
 * Handles clicks on the owner's folder text-size buttons and its info type button. Blocks 0 to 5
 * step the name, count or info size up or down by one, show the new size in the matching text
 * field and redraw the folder views. Any other block opens a popup menu of info types, and an
 * ActionDispatcher handles the choice.
 */
package app.appearance2

import android.view.View
import app.popupmenu.MenuItem2
import app.ui.CompatHelper
import app.ui.actions.ActionDispatcher
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.FragmentAppearanceFolderBinding
import kotlin.math.max
import kotlin.math.min

class TextSizeClickListener(private val owner: FolderAppearanceFragment, private val binding: FragmentAppearanceFolderBinding, private val block: Int) :
    View.OnClickListener {
    override fun onClick(p0: View) {
        when(block){
            0 -> {
                    // Sizes stay within 6 to 24: 24 plus one stays at 24, and 6.5 minus one
                    // becomes 6; the field shows the truncated whole number.
                    owner.nameSize =
                        min(24f, owner.nameSize + 1)
                    binding.textSizeName.setText(owner.nameSize.toInt().toString())
                    owner.updateFolderViews()
            }
            1 -> {

                    owner.nameSize =
                        max(6f, owner.nameSize - 1)
                    binding.textSizeName.setText(owner.nameSize.toInt().toString())
                    owner.updateFolderViews()
            }
            2 -> {

                    owner.countSize =
                        min(24f, owner.countSize + 1)
                    binding.textSizeCount.setText(owner.countSize.toInt().toString())
                    owner.updateFolderViews()
            }
            3 -> {

                    owner.countSize =
                        max(6f, owner.countSize - 1)
                    binding.textSizeCount.setText(owner.countSize.toInt().toString())
                    owner.updateFolderViews()
            }
            4 -> {

                    owner.infoSize =
                        min(24f, owner.infoSize + 1)
                    binding.textSizeInfo.setText(owner.infoSize.toInt().toString())
                    owner.updateFolderViews()
            }
            5 -> {

                    owner.infoSize =
                        max(6f, owner.infoSize - 1)
                    binding.textSizeInfo.setText(owner.infoSize.toInt().toString())
                    owner.updateFolderViews()
            }
            else -> {
                // These four ids are removed from the info type menu before it is shown.
                val blackList = arrayOf(
                    R.id.infoTypeTags,
                    R.id.infoTypePath,
                    R.id.infoTypeSizeAndRes,
                    R.id.infoTypeResolution
                ).asList()
                val infoTypes = InfoTypeMenu.create(owner.requireContext()).apply {
                    // the filter is a general function object; in this mode it yields a Boolean
                    @Suppress("UNCHECKED_CAST")
                    val excluded = ExcludedMenuFilter(blackList, 0) as (MenuItem2) -> Boolean
                    // Filter kind 0 returns whether the item's id is in blackList, so removeAll
                    // drops exactly those items.
                    removeAll(excluded)
                }
                owner.requireActivity().apply {
                    // context!! throws if the fragment is detached; the dispatcher receives the
                    // owner, the number 24 and the binding.
                    CompatHelper.showPopupMenu(this, this@TextSizeClickListener.owner.context!!.run {
                        resources.getString(R.string.info_type)
                    }, infoTypes, ActionDispatcher(
                        owner,
                        24,
                        binding,
                    ))
                }
            }
        }
    }
}
