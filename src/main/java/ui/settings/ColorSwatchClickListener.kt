/*
 * Applies a colour swatch click. It reads the default colour of the first child's background tint,
 * passes it to callback, marks colorFrame selected on the host and refreshes the preview.
 */
package ui.settings

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import callbacks.Callback
import com.google.android.gms.internal.ads.SettingsHost

class ColorSwatchClickListener(
    val colorView: FrameLayout,
    val callback: Callback,
    val host: SettingsHost,
    val colorFrame: ViewGroup,
    val selected: Boolean,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Throws if the first child has no background tint.
        val tintList: ColorStateList = colorView.getChildAt(0).backgroundTintList!!
        callback.invoke(tintList.defaultColor)
        host.selectSwatch(colorFrame, selected)
        host.refreshPreview()
    }
}
