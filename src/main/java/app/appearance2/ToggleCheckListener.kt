/*
 * Writes a switch's checked state into the owner's name (block 0), count (block 1) or info (any
 * other block) visibility flag and redraws the folder views.
 */
package app.appearance2

import android.widget.CompoundButton

class ToggleCheckListener(private val owner: FolderAppearanceFragment, private val block: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(p0: CompoundButton, p1: Boolean) {
        when (block) {
            // Unlike the slider listener, this one does not check whether the user made the
            // change, so setting the checked state in code also redraws.
            0 -> {

                    owner.showName = p1
                    owner.updateFolderViews()

            }
            1 -> {

                    owner.showCount =
                        p1
                    owner.updateFolderViews()

            }
            else -> {
                    owner.showInfo = p1
                    owner.updateFolderViews()
            }
        }
    }
}
