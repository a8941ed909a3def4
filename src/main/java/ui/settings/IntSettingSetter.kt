/*
 * Writes an Int colour into the host's text overlay config. Kind 0 sets color and every other kind
 * sets bgColor. A null config is skipped.
 */
package ui.settings

import callbacks.Callback
import com.google.android.gms.internal.ads.SettingsHost

class IntSettingSetter(val host: SettingsHost, val kind: Int) : Callback {
    override fun invoke(arg: Any?): Any {
        // Throws if arg is null or not an Int.
        val value = arg as Int
        when (kind) {
            0 -> {
                val config = host.get_textOverlayConfig_()
                config?.color = value
            }
            else -> {
                val config = host.get_textOverlayConfig_()
                config?.bgColor = value
            }
        }
        return Unit
    }
}
