package app.media.list

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.folder.ui.FolderBindingFactory
import app.folder.ui.FolderLongClickListener
import app.folder.ui.FolderViewHolder
import app.folder.ui.MediaCountFolderHolder
import app.folder.ui.PathFolderHolder
import app.util3.AndroidUtils
import com.easy.apps.garbebex.App
import com.easy.apps.garbebex.databinding.TitleItemBinding
import renmero.items.Folder
import renmero.items.Item
import renmero.items.TitleItem

/**
 * Folder grid of the folder page: folders (view type 0) and section titles (view type -111). The
 * folder layout follows PrefAppearance.folderViewType: 0 to 4 are the grid layouts with a media
 * count, any other value the list layout with the path.
 */
class FolderAdapter(val listener: FolderItemListener) : ListAdapter<Item, RecyclerView.ViewHolder>(DIFF) {

    /** Set while the user picks a folder; holders then show the check mark on selectedFolder. */
    var selectionMode = false
    var selectedFolder: Folder? = null

    /** Runs holder tasks (long press) on the main thread after the current event. */
    val supplier = Supplier()

    class Supplier {
        private val handler = Handler(Looper.getMainLooper())

        fun submit(task: () -> Any?) {
            handler.post { task() }
        }
    }

    class TitleHolder(val binding: TitleItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int =
        if (getItem(position) is TitleItem) TITLE_TYPE else FOLDER_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == TITLE_TYPE) {
            return TitleHolder(TitleItemBinding.inflate(inflater, parent, false))
        }
        val folderViewType = (AndroidUtils.getAppContext() as App).prefAppearance.folderViewType
        val binding = FolderBindingFactory.createBinding(folderViewType, inflater, parent)
        return if (folderViewType in 0..4) MediaCountFolderHolder(binding, listener, this).also {
            // A long press opens the folder's item menu (or picks it in selection mode).
            it.itemView.setOnLongClickListener(FolderLongClickListener(it, this, listener, binding))
        }
        else PathFolderHolder(binding, listener, this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is FolderViewHolder -> holder.bindFolder(item as Folder)
            is TitleHolder -> holder.binding.title.text = (item as TitleItem).info
        }
    }

    override fun onCurrentListChanged(previousList: MutableList<Item>, currentList: MutableList<Item>) {
        listener.onDataUpdated()
    }

    companion object {
        const val FOLDER_TYPE = 0
        const val TITLE_TYPE = -111

        val DIFF = object : DiffUtil.ItemCallback<Item>() {
            override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean =
                if (oldItem is Folder && newItem is Folder) oldItem.path == newItem.path else oldItem === newItem

            @Suppress("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean = oldItem == newItem
        }
    }
}
