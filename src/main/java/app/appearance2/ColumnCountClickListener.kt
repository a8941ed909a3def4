/*
 * Turns a column button's index into a column count (mode 0 gives 1, mode 5 gives 6) and redraws
 * the fragment's preview right after each assignment.
 */
package app.appearance2

import android.view.View

class ColumnCountClickListener(
    private val fragment: AppearanceMediaFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (mode == 0) {
            fragment.columnCount = 1
            fragment.refreshPreview()
            return
        }
        if (mode == 1) {
            fragment.columnCount = 2
            fragment.refreshPreview()
            return
        }
        if (mode == 2) {
            fragment.columnCount = 3
            fragment.refreshPreview()
            return
        }
        if (mode == 3) {
            fragment.columnCount = 4
            fragment.refreshPreview()
            return
        }
        if (mode == 4) {
            fragment.columnCount = 5
            fragment.refreshPreview()
            return
        }
        if (mode == 5) {
            fragment.columnCount = 6
            fragment.refreshPreview()
            return
        }

        // Any mode outside 0 to 5 lands here, including the 6 given to the seventh button, so it
        // yields seven columns.
        fragment.columnCount = 7
        fragment.refreshPreview()
    }
}
