package app.appearance2

import com.google.android.material.slider.a_2
import com.google.android.material.slider.g_2

class SliderValueListener(private val owner: FolderAppearanceFragment, private val block: Int) : a_2 {
    override fun a(p0: g_2?, p1: Float, p2: Boolean) {
            when (block) {
                0 -> {
                    // Nothing happens unless p2 is true. The value is truncated, so 12.7 becomes
                    // 12.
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
