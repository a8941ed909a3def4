/*
 * A serializable font choice: a name and an Int style, with defaults for decoding.
 */
package app.ui.textoverlay

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("renmero.ui.custom.text_overlay.TextOverlayConfig.Font")
data class Font(
    var name: String = "",
    var style: Int = 0
)
