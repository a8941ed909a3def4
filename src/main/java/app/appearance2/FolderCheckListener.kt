package app.appearance2

import android.widget.CompoundButton

class FolderCheckListener(val target: AppearanceMediaFragment, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean){
        when(kind){
            // Kinds 1 to 5 and the fallback re-apply the margin size after storing the flag. Only
            // kind 0 stores without re-applying anything.
            0 -> target.imageDisplayName = checked
            1 -> {target.videoDisplayName = checked; target.applyMarginSize()}
            2 -> {target.audioDisplayName = checked; target.applyMarginSize()}
            3 -> {target.mediaDisplayInfo = checked; target.applyMarginSize()}
            4 -> {target.mediaDisplaySd = checked; target.applyMarginSize()}
            5 -> {target.mediaDisplayTag = checked; target.applyMarginSize()}
            else -> {target.imageDisplayChess = checked; target.applyMarginSize()}
        }
    }
}
