/*
 * Turns a view type into one of six inflated folder item layouts and gathers its views into a
 * shared FolderViewBinding, so the holders can bind any layout through the same fields. The nested
 * inequality checks act as a switch: 0 through 4 each pick their own layout, and any other value
 * falls through to the list layout. Every branch inflates with attachToRoot set to false. The
 * parent is used only for layout params, because RecyclerView attaches the item view itself. Every
 * branch passes its views in the same order: root, name, cover, covers box, check, info, count,
 * pin, empty label, SD icon, excluded icon.
 */
package app.folder.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.easy.apps.garbebex.databinding.FolderItem0Binding
import com.easy.apps.garbebex.databinding.FolderItem1Binding
import com.easy.apps.garbebex.databinding.FolderItem2Binding
import com.easy.apps.garbebex.databinding.FolderItem3Binding
import com.easy.apps.garbebex.databinding.FolderItem4Binding
import com.easy.apps.garbebex.databinding.FolderItemListBinding
import com.easy.apps.garbebex.holders.folder.FolderViewBinding

object FolderBindingFactory {
    @JvmStatic
    fun createBinding(viewType: Int, inflater: LayoutInflater, parent: ViewGroup): FolderViewBinding {
        // Example trace: viewType 3 passes the checks for 0, 1 and 2, fails the check for 3, and
        // so returns from the FolderItem3Binding block. A negative value or 5 passes all five
        // checks and reaches the list layout.
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType != 2) {
                    if (viewType != 3) {
                        if (viewType != 4) {
                            // This is the fallback for every view type outside 0 to 4, not only
                            // one specific list value.
                            val folderItemListBinding = FolderItemListBinding.inflate(inflater, parent, false)
                            // In the list layout the name view is called title, not nameTV, but it
                            // fills the same name slot in the shared binding.
                            val nameTV = folderItemListBinding.title
                            val relativeLayout = folderItemListBinding.root

                            val cover = folderItemListBinding.cover
                            val coversBox = folderItemListBinding.coversBox
                            val check = folderItemListBinding.check
                            val dateAndSize = folderItemListBinding.dateAndSize
                            val pin = folderItemListBinding.pin
                            val emptyTV = folderItemListBinding.emptyTV
                            val sdCardIcon = folderItemListBinding.sdCardIcon

                            // The list layout shows date and size in one view, used for both info and count
                            return FolderViewBinding(relativeLayout, nameTV, cover, coversBox, check, dateAndSize, dateAndSize, pin, emptyTV, sdCardIcon, folderItemListBinding.tempExcludedIcon)

                        }
                        // Reached only when viewType is exactly 4.
                        val folderItem4Binding = FolderItem4Binding.inflate(inflater, parent, false)
                        val nameTV2 = folderItem4Binding.nameTV
                        val frameLayout = folderItem4Binding.root
                        val cover2 = folderItem4Binding.cover
                        val coversBox2 = folderItem4Binding.coversBox
                        val check2 = folderItem4Binding.check
                        val info = folderItem4Binding.info

                        val mediaCountTV = folderItem4Binding.mediaCountTV

                        val pin2 = folderItem4Binding.pin
                        val emptyTV2 = folderItem4Binding.emptyTV
                        val sdCardIcon2 = folderItem4Binding.sdCardIcon

                        // The sixth and seventh arguments are two separate views here, info and
                        // mediaCountTV, unlike the list branch.
                        return FolderViewBinding(frameLayout, nameTV2, cover2, coversBox2, check2, info, mediaCountTV, pin2, emptyTV2, sdCardIcon2, folderItem4Binding.tempExcludedIcon)

                    }
                    // Reached only when viewType is exactly 3.
                    val folderItem3Binding = FolderItem3Binding.inflate(inflater, parent, false)
                    val nameTV3 = folderItem3Binding.nameTV
                    val constraintLayout = folderItem3Binding.root
                    val cover3 = folderItem3Binding.cover
                    val coversBox3 = folderItem3Binding.coversBox
                    val check3 = folderItem3Binding.check
                    val info2 = folderItem3Binding.info

                    val mediaCountTV2 = folderItem3Binding.mediaCountTV

                    val pin3 = folderItem3Binding.pin
                    val emptyTV3 = folderItem3Binding.emptyTV
                    val sdCardIcon3 = folderItem3Binding.sdCardIcon

                    return FolderViewBinding(constraintLayout, nameTV3, cover3, coversBox3, check3, info2, mediaCountTV2, pin3, emptyTV3, sdCardIcon3, folderItem3Binding.tempExcludedIcon)

                }
                // Reached only when viewType is exactly 2.
                val folderItem2Binding = FolderItem2Binding.inflate(inflater, parent, false)
                val nameTV4 = folderItem2Binding.nameTV
                val constraintLayout2 = folderItem2Binding.root
                val cover4 = folderItem2Binding.cover
                val coversBox4 = folderItem2Binding.coversBox
                val check4 = folderItem2Binding.check
                val info3 = folderItem2Binding.info

                val mediaCountTV3 = folderItem2Binding.mediaCountTV

                val pin4 = folderItem2Binding.pin
                val emptyTV4 = folderItem2Binding.emptyTV
                val sdCardIcon4 = folderItem2Binding.sdCardIcon

                return FolderViewBinding(constraintLayout2, nameTV4, cover4, coversBox4, check4, info3, mediaCountTV3, pin4, emptyTV4, sdCardIcon4, folderItem2Binding.tempExcludedIcon)

            }
            // Reached only when viewType is exactly 1.
            val folderItem1Binding = FolderItem1Binding.inflate(inflater, parent, false)
            val nameTV5 = folderItem1Binding.nameTV
            val constraintLayout3 = folderItem1Binding.root
            val cover5 = folderItem1Binding.cover
            val coversBox5 = folderItem1Binding.coversBox

            val check5 = folderItem1Binding.check
            val info4 = folderItem1Binding.info

            val mediaCountTV4 = folderItem1Binding.mediaCountTV

            val pin5 = folderItem1Binding.pin

            val emptyTV5 = folderItem1Binding.emptyTV
            val sdCardIcon5 = folderItem1Binding.sdCardIcon

            return FolderViewBinding(constraintLayout3, nameTV5, cover5, coversBox5, check5, info4, mediaCountTV4, pin5, emptyTV5, sdCardIcon5, folderItem1Binding.tempExcludedIcon)

        }
        // Reached only when viewType is exactly 0, because every nonzero value enters the outer if
        // block and returns inside it.
        val folderItem0Binding = FolderItem0Binding.inflate(inflater, parent, false)
        val nameTV6 = folderItem0Binding.nameTV
        val constraintLayout4 = folderItem0Binding.root
        val cover6 = folderItem0Binding.cover
        val coversBox6 = folderItem0Binding.coversBox
        val check6 = folderItem0Binding.check
        val info5 = folderItem0Binding.info
        val mediaCountTV5 = folderItem0Binding.mediaCountTV
        val pin6 = folderItem0Binding.pin
        val emptyTV6 = folderItem0Binding.emptyTV
        val sdCardIcon6 = folderItem0Binding.sdCardIcon

        return FolderViewBinding(constraintLayout4, nameTV6, cover6, coversBox6, check6, info5, mediaCountTV5, pin6, emptyTV6, sdCardIcon6, folderItem0Binding.tempExcludedIcon)

    }
}
