/*
 * Handles one settings click chosen by kind. Kinds 0 and 1 toggle a font style value, then save
 * the config and refresh the preview. Kinds 2, 3 and anything else set align to 0, 1 or 2, then
 * notify the host and refresh.
 */
package ui.settings

import android.view.View
import com.google.android.gms.internal.ads.SettingsHost

class SettingClickListener(val host: SettingsHost, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val style = host.get_textOverlayConfig_()?.font?.style
                // For styles 0–3 this flips bit 0 (0↔1, 2↔3). Any other value, or a null style,
                // becomes 1.
                var newStyle = 1
                when (style) {
                    1 -> newStyle = 0
                    2 -> newStyle = 3
                    3 -> newStyle = 2
                }
                host.get_textOverlayConfig_()?.font?.style = newStyle
                host.saveConfig()
                host.refreshPreview()
            }
            1 -> {
                val style = host.get_textOverlayConfig_()?.font?.style
                // For styles 0–3 this flips bit 1 (0↔2, 1↔3). Any other value, or a null style,
                // becomes 2.
                val newStyle = when (style) {
                    1 -> 3
                    2 -> 0
                    3 -> 1
                    else -> 2
                }
                // When the config or font is null the write is skipped, but saveConfig and
                // refreshPreview still run.
                host.get_textOverlayConfig_()?.font?.style = newStyle
                host.saveConfig()
                host.refreshPreview()
            }
            2 -> {
                host.get_textOverlayConfig_()?.align = 0
                host.notifyChanged()
                host.refreshPreview()
            }
            3 -> {
                host.get_textOverlayConfig_()?.align = 1
                host.notifyChanged()
                host.refreshPreview()
            }
            else -> {
                host.get_textOverlayConfig_()?.align = 2
                host.notifyChanged()
                host.refreshPreview()
            }
        }
    }
}
