/*
 * Styles a group header for the folder's media sort order, then sets its text from item.info.
 */
package app.gallery.holders

import app.media.list.MediaListAdapter
import androidx.viewbinding.ViewBinding
import renmero.items.DuplicateTitleItem
import renmero.items.Item
import renmero.items.TitleItem
import renmero.prefs.PrefSortGroup.SortMediaBy
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.TitleItemBinding
import app.gallery.MediaSorter
import app.animation.ViewUtils

class TitleItemViewHolder(binding: ViewBinding, adapter: MediaListAdapter) : BaseViewHolder(binding, adapter) {
    override fun bindItem(item: Item) {
        item as TitleItem

        // With no MediaSorter instance, only the text changes and the size and style stay as set
        // by earlier bindings.
        MediaSorter.instance?.let { mediaSorter ->
            when (mediaSorter.getSortMediaBy(item.folderPath)) {
                SortMediaBy.Randomly,
                SortMediaBy.Name,
                SortMediaBy.Path-> {
                    binding as TitleItemBinding
                    // Name-like orders use 13sp.
                    binding.title.textSize = 13f}
                    SortMediaBy.Size,
                    SortMediaBy.DateTaken,
                    SortMediaBy.DateModify-> {
                        binding as TitleItemBinding
                        binding.title.textSize = 14f
                        // Size and date headers use 14sp; a DuplicateTitleItem gets style 1 and
                        // the primary color, any other header gets style 0 and the item-title
                        // color.
                        if (item is DuplicateTitleItem) {
                            ViewUtils.setTextStyle(binding.title, 1)
                            binding.title.setTextColor(binding.title.context.getColor(R.color.color_primary))
                        } else {
                            ViewUtils.setTextStyle(binding.title, 0)
                            binding.title.setTextColor(
                                binding.title.context.getColor(R.color.text_color_item_title))
                        }
                    }
            }
        }

        binding as TitleItemBinding
        binding.title.text = item.info
    }
}
