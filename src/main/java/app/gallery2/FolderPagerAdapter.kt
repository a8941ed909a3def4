package app.gallery2

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.gallery.ui.FolderSelectionFragment
import renmero.items.FoldersData

/**
 * Pages of FolderSelectionDialog: page 0 picks the folders to include, page 1 the folders to
 * exclude, each a FolderSelectionFragment over its folder tree (items[position]). ViewPager2 tags
 * page i as "f" + i in fragmentManager.
 */
class FolderPagerAdapter(
    val foldersData: FoldersData,
    val items: List<List<*>>,
    val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment =
        FolderSelectionFragment().apply {
            arguments = bundleOf(
                "isIncludeFolders" to (position == 0),
                "foldersData" to this@FolderPagerAdapter.foldersData,
                "treePaths" to ArrayList(items[position]),
            )
        }
}
