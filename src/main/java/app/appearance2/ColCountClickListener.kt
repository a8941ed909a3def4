/*
 * Sets the owner's column count from the block number given at construction and redraws its
 * previews on each click. Blocks 0 to 4 give 2 to 6 columns, so block 3 gives 5, and any other
 * block gives 7.
 */
package app.appearance2

import android.view.View

class ColCountClickListener(private val owner: FolderAppearanceFragment, private val block: Int) :
    View.OnClickListener {
    override fun onClick(p0: View) {
        // Each branch sets the count before calling updatePreviews, so the redraw reads the new
        // value.
        when(block){
            0 -> {
                owner.columnCount = 2
                owner.updatePreviews()
            }
            1 -> {
                owner.columnCount = 3
                owner.updatePreviews()
            }
            2 -> {
                owner.columnCount = 4
                owner.updatePreviews()
            }
            3 -> {
                owner.columnCount = 5
                owner.updatePreviews()
            }
            4 -> {
                owner.columnCount = 6
                owner.updatePreviews()
            }
            else -> {
                owner.columnCount = 7
                owner.updatePreviews()
            }
        }
    }
}
