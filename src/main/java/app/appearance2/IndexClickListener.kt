package app.appearance2

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.easy.apps.garbebex.databinding.FilterControllerScalingBinding

/**
 * obj must have the type that the block expects, otherwise the cast throws ClassCastException.
 */
class IndexClickListener(val index: Int, private val block: Int, private val obj: Any) :
    View.OnClickListener {
    override fun onClick(p0: View?) {
        when(block){
            0 -> {
                (obj as FolderAppearanceFragment).viewType = index
                obj.updateFolderViews()
            }
            1 -> {
                (obj as AppearanceFolderFragment).viewType = index
                obj.applyFolderStyles()
            }
            2 -> {
                (obj as FilterControllerScalingBinding).seek.setProgress(index)
            }
            // Blocks 3 (player control picker) and 4 (dots indicator click) serve library internals
            // and have no caller; they are in IndexClickListenerLibraryKinds.kt.
            else -> {
                (obj as ViewPager2).setCurrentItem(index, true)
            }
        }
    }
}
