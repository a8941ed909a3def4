/*
 * Maps the kind code given at construction to one boolean display flag on an
 * AppearanceMediaFragment. When a checkbox toggles, it stores the checked state in that flag and
 * then redraws through applyMarginSize.
 */
package app.appearance2

import android.widget.CompoundButton

class FolderCheckListener(val target: AppearanceMediaFragment, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean){
        when(kind){
            // Every kind, including the fallback, re-applies the margin size after storing the
            // flag.
            0 -> {target.imageDisplayName = checked; target.applyMarginSize()}
            1 -> {target.videoDisplayName = checked; target.applyMarginSize()}
            2 -> {target.audioDisplayName = checked; target.applyMarginSize()}
            3 -> {target.mediaDisplayInfo = checked; target.applyMarginSize()}
            4 -> {target.mediaDisplaySd = checked; target.applyMarginSize()}
            5 -> {target.mediaDisplayTag = checked; target.applyMarginSize()}
            else -> {target.imageDisplayChess = checked; target.applyMarginSize()}
        }
    }
}
