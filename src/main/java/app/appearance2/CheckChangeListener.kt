/*
 * Passes the appearance switches through to the owner fragment. Actions 0, 2, 3 and any other
 * value set a display flag and restyle. Action 1 sets viewType to -1 when checked or to 0 when
 * unchecked, then reruns the card-visibility step.
 */
package app.appearance2

import android.widget.CompoundButton

class CheckChangeListener(private val owner: AppearanceFolderFragment, private val action: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        when (action) {
            0 -> { owner.showSd = isChecked; owner.applyFolderStyles() }
            1 -> { owner.viewType = if (isChecked) -1 else 0; owner.useVB(BindingAction(owner, 3)) }
            2 -> { owner.showName = isChecked; owner.applyFolderStyles() }
            3 -> { owner.showCount = isChecked; owner.applyFolderStyles() }
            else -> { owner.showInfo = isChecked; owner.applyFolderStyles() }
        }
    }
}
