/*
 * Copies a slider's value into the owner's margin (block 0) or corner size (any other block) and
 * redraws the folder views.
 */
package app.appearance2

import com.google.android.material.slider.Slider

class SliderValueListener(private val owner: FolderAppearanceFragment, private val block: Int) : Slider.OnChangeListener {
    override fun onValueChange(p0: Slider, p1: Float, p2: Boolean) {
            when (block) {
                0 -> {
                    // Only changes made by the user count, so setting the value in code does not
                    // redraw; toInt truncates, so 12.7 gives 12.
                    if (p2) {
                        owner.margin = p1.toInt()
                        owner.updateFolderViews()
                    }
                }
                else -> {
                    if (p2) {
                        owner.corners = p1.toInt()
                        owner.updateFolderViews()
                    }
                }
            }
    }
}
