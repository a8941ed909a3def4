package app.appearance2

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.easy.apps.garbebex.databinding.FilterControllerScalingBinding
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import ui.playercontrols.ControlPicker
import ui.playercontrols.ControlView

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
            3 -> {
                (obj as ControlPicker).run {
                    val current = selectedIndex
                    val c = this.controlView
                    // Picking the current index skips the selection but still closes the dialog.
                    if (index != current) ControlView.select(
                        c,
                        values[index]
                    )
                    c.dialog.dismiss()
                }
            }
            4 -> {
                (obj as DotsIndicator).run {
                    // A null pager counts as 0 items, so the click is ignored. The index must also
                    // be below the count.
                    if (dotsClickable && index < pager?.count ?: 0)
                        pager!!.c(index)
                }
            }
            else -> {
                (obj as ViewPager2).setCurrentItem(index, true)
            }
        }
    }
}
