/*
 * Sets the folder fragment's column count from the kind code given at construction and redraws
 * through updateLayout. Kinds 0 to 4 give kind plus 2 columns. The new count is not saved until
 * saveSettings runs.
 */
package app.appearance2

import android.view.View

class FolderColumnClickListener(val fragment: AppearanceFolderFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                fragment.columnCount = 2; fragment.updateLayout()
            }
            1 -> {
                fragment.columnCount = 3; fragment.updateLayout()
            }
            2 -> {
                fragment.columnCount = 4; fragment.updateLayout()
            }
            3 -> {
                fragment.columnCount = 5; fragment.updateLayout()
            }
            4 -> {
                fragment.columnCount = 6; fragment.updateLayout()
            }
            else -> {
                // Any other kind, such as 5 or -1, gives 7 columns.
                fragment.columnCount = 7; fragment.updateLayout()
            }
        }
    }
}
