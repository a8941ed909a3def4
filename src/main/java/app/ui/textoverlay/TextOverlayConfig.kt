package app.ui.textoverlay

import android.graphics.Color
import kotlinx.serialization.json.Json
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("renmero.ui.custom.text_overlay.TextOverlayConfig")
data class TextOverlayConfig(
    var size: Float = 24f,
    var align: Int = 1,
    var color: Int = -1,
    var bgColor: Int = Color.parseColor("#00000000"),
    var font: Font = Font()
) {
    /**
     * Returns the JSON encoding, so string conversion and logging show the serialized
     * config.
     */
    override fun toString(): String {
        return Json.encodeToString(TextOverlayConfig.serializer(), this)
    }
}
