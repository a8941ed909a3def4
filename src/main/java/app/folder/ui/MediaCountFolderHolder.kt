/*
 * Adds a media count and an info line to the base folder binding. The count gets a lowercased
 * "objects" suffix for view types 0, 2, 3 and 4. The info line is hidden in selection mode or when
 * disabled. Otherwise its content comes from the chosen InfoType, and Auto follows the current
 * folder sort order.
 */
package app.folder.ui

import android.view.View
import app.gallery.MediaSorter
import app.media.list.FolderAdapter
import app.media.list.FolderItemListener
import renmero.items.Folder
import renmero.items.Item
import renmero.prefs.PrefAppearance.InfoType
import renmero.prefs.PrefSortGroup.SortFolderBy
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.holders.folder.FolderViewBinding
import app.util3.AndroidUtils
import java.util.Locale

class MediaCountFolderHolder(binding: FolderViewBinding, itemListener: FolderItemListener, adapter: FolderAdapter) : FolderViewHolder(binding, itemListener, adapter) {

    override fun bindFolder(folder: Folder) {
        super.bindFolder(folder)

        if (prefs.folderDisplayCount) {
            // Example: folderViewType 2 and 12 media give "12" plus a space and the lowercased
            // objects string. Type 1 gives just "12".
            val countSuffix = if (prefs.folderViewType in arrayOf(0, 2, 3, 4)) {
                " " + AndroidUtils.getAppContext().getString(R.string.objects).lowercase(Locale.ROOT)
            } else {
                ""
            }
            binding.mediaCountTV.visibility = View.VISIBLE
            binding.mediaCountTV.textSize = prefs.folderCountSize
            binding.mediaCountTV.text = folder.mediaCount.toString() + countSuffix
        } else {
            binding.mediaCountTV.visibility = View.GONE
        }

        if (adapter.selectionMode || !prefs.folderDisplayInfo) {
            binding.info.visibility = View.GONE
        } else {
            binding.info.textSize = prefs.folderInfoSize
            // valueOf throws if the stored preference string is not the name of an InfoType
            // constant.
            when (InfoType.valueOf(prefs.folderInfoType)) {
                InfoType.Auto -> {
                    val mediaSorter = MediaSorter.instance
                    // With no MediaSorter instance, Auto leaves the info view's text and
                    // visibility as they were.
                    if (mediaSorter != null) {
                        when (SortFolderBy.valueOf(mediaSorter.prefSortGroup.sortFolderBy)) {
                            SortFolderBy.Size -> {
                                binding.info.text = Item.sizeFormatted(folder.size)
                                binding.info.visibility = View.VISIBLE
                            }
                            SortFolderBy.DateModify -> {
                                binding.info.text = Item.dateModifiedFormatted(folder)
                                binding.info.visibility = View.VISIBLE
                            }
                            SortFolderBy.DateTaken -> {
                                binding.info.text = Item.dateModMedia(folder.dateTaken)
                                binding.info.visibility = View.VISIBLE
                            }
                            // These sort orders have no matching value to show, so the info line
                            // is hidden.
                            SortFolderBy.Name, SortFolderBy.Count, SortFolderBy.Manual -> {
                                binding.info.visibility = View.GONE
                            }
                        }

                    }
                }
                // These types change nothing, so the info view keeps its earlier text and
                // visibility.
                InfoType.Tags, InfoType.Location, InfoType.Resolution, InfoType.SizeAndResolution -> {}
                InfoType.DateModify -> {
                    binding.info.text = Item.dateModifiedFormatted(folder)
                    binding.info.visibility = View.VISIBLE
                }
                InfoType.DateTaken -> {
                    binding.info.text = Item.dateModMedia(folder.dateTaken)
                    binding.info.visibility = View.VISIBLE
                }
                InfoType.Size -> {
                    binding.info.text = Item.sizeFormatted(folder.size)
                    binding.info.visibility = View.VISIBLE
                }
            }
        }
    }
}
