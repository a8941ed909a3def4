package app.popupmenu

import androidx.recyclerview.widget.RecyclerView
import com.easy.apps.garbebex.databinding.ItemPopupMenuBinding

/** One row of the popup menu sheet. */
class PopupMenuViewHolder(val binding: ItemPopupMenuBinding) : RecyclerView.ViewHolder(binding.root)
