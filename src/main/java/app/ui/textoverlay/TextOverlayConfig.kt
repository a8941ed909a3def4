package app.ui.textoverlay

import android.graphics.Color
import app.serialization.AppJson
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
     * Returns the JSON encoding from AppJson, so string conversion and logging show the serialized
     * config.
     */
    override fun toString(): String {
        return AppJson.json.encodeToString(TextOverlayConfig.serializer(), this)
    }
}
