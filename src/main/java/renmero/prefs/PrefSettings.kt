/*
 * Exposes app settings as Kotlin properties backed by the context's default SharedPreferences, and
 * publishes each constructed instance through the companion's instance. Most properties delegate
 * to foselse, intMut or foStr with a key and a default, while forceSelectedTypes stores its list
 * as a JSON string. Initializers run top to bottom, so pref must stay above every delegate.
 * Defaults that read other settings (launchPage, theme, mode) are computed once, when the object
 * is built.
 */
package renmero.prefs

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import renmero.items.Media

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class PrefSettings(
    context: Context
) {
    init {
        instance = this
    }


    private val pref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)


    var forceSelectedTypes by object : ReadWriteProperty<PrefSettings, List<Media.Type>> {
        private val defaultValue = mutableListOf<Media.Type>()

        override fun getValue(thisRef: PrefSettings, property: KProperty<*>): List<Media.Type> {
            // A null string returns defaultValue at once, and text that does not decode as a JSON
            // list of Media.Type is logged and also yields defaultValue.
            val jsonStr = pref.getString("force_selected_types", "")
                ?: return defaultValue
            return try {
                Json.decodeFromString<List<Media.Type>>(jsonStr)
            } catch (e: Exception) {
                e.printStackTrace()
                defaultValue
            }
        }

        override fun setValue(thisRef: PrefSettings, property: KProperty<*>, value: List<Media.Type>) {
            // The list is encoded as a JSON array under the same key the getter reads, and apply()
            // commits it asynchronously.
            pref.edit()
                .putString(
                    "force_selected_types", Json.encodeToString<List<Media.Type>>(value)
                )
                .apply()
        }
    }


    var isShowMediaTypePanel by pref.foselse("is_show_media_types", true)

    var isMixTypes by pref.foselse("is_mix_types", true)

    var isRememberType by pref.foselse("remember_type", true)

    var isUseEmbeddedPlayer by pref.foselse("embedded_player", true)

    private var isRememberPage by pref.foselse("remember_page", true)

    /**
     * The default is evaluated once at construction: -1 when isRememberPage is true, 0 otherwise,
     * so later changes to isRememberPage do not alter this instance's default.
     */
    var launchPage by pref.intMut(if (isRememberPage) -1 else 0, "launch_page")

    var isDisablePagerGesture by pref.foselse("disable_pager_gesture", false)

    var isClearSelectionAfterTransition by pref.foselse("is_clear_selection", false)

    var isClearSelectionAfterRename by pref.foselse("is_clear_selection_after_rename", true)

    var isShowDeleteBtn by pref.foselse("show_delete_btn", true)

    var isUseRecycleBin by pref.foselse("use_recycle_bin", true)

    var isShowRecycleBin by pref.foselse("show_recycle_bin", false)

    var isDeleteWithoutConfirm by pref.foselse("is_delete_without_confirm", false)

    var recyclerBenPosition by pref.intMut(0, "recycle_bin_pos")


    // Default is derived from the older "night_mode" flag when it was stored
    var theme by pref.intMut(
        when {
            // For example, a stored night_mode of true gives default 1, a stored false gives 0,
            // and no stored key gives 2.
            !pref.contains("night_mode") -> 2
            pref.getBoolean("night_mode", false) -> {
                1
            }
            else -> {
                0
            }
        }, "theme"
    )

    var isFitSmallImage by pref.foselse("fit_small_image", true)

    var isFullBrightness by pref.foselse("full_brightness", false)

    var isSaveBrightness by pref.foselse("save_brightness", false)

    var isRememberMediaLastPosition by pref.foselse("remember_media_last_position", false)


    var isFoldersOnly by pref.foselse("is_folders_only", false)

    /**
     * The default is fixed at construction: 3 when isFoldersOnly is true, otherwise 1.
     */
    var mode by pref.intMut(if (isFoldersOnly) 3 else 1, "display_mode")

    var videoOrientation by pref.intMut(2, "video_orientation")

    var imageOrientation by pref.intMut(2, "image_orientation")

    var autoHideInterface by pref.foselse("auto_hide_interface", false)


    var language by pref.foStr("lang", "")


    companion object {
        // The init block assigns this on every construction, so it holds the latest PrefSettings,
        // and it is null until one is built.
        var instance: PrefSettings? = null
            private set
    }
}
