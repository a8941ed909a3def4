/*
 * Tracks which media types the gallery shows, with separate stored sets for pick intents, view
 * intents and normal browsing. Each set is saved as Types serialized to JSON. Every read parses
 * the JSON again through Types.from, and every edit writes the serialized result back. In each
 * branch isPickIntent is checked before isViewIntent. PrefSettings decides whether several types
 * may be selected at once, and supplies forced types for normal browsing when the type panel is
 * hidden.
 */
package renmero.prefs

import android.content.Context
import androidx.annotation.Keep
import androidx.preference.PreferenceManager
import app.gallery.GsonProvider.gson
import app.gallery.isPickIntent
import app.gallery.isViewIntent
import renmero.items.Media

class PrefTypes(context: Context, private val prefSettings: PrefSettings) {

    private val pref = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Normal browsing starts with images and videos, while the pick and open sets start empty.
     */
    private var typePrefJson by pref.string(
        "gallery_type_set",
        Types().apply {
            set.add(Media.Type.IMAGE)
            set.add(Media.Type.VIDEO)
        }.toString()
    )!!

    private var typePrefJsonPick by pref.string(
        "gallery_type_set_pick",
        Types().toString()
    )!!

    private var typePrefJsonOpen by pref.string(
        "gallery_type_set_open",
        Types().toString()
    )!!

    private val types: Types
        get() = Types.from(typePrefJson)

    private val typesPick: Types
        get() = Types.from(typePrefJsonPick)

    private val typesOpen: Types
        get() = Types.from(typePrefJsonOpen)

    fun clear() {
        if (isPickIntent) typePrefJsonPick = Types().toString()
        else if (isViewIntent) typePrefJsonOpen = Types().toString()
        else typePrefJson = Types().toString()
    }

    /**
     * Toggles one type. With {IMAGE} and mixing off, switching VIDEO gives {VIDEO} and switching
     * IMAGE gives {}. With mixing on, switching VIDEO gives {IMAGE, VIDEO}.
     */
    fun switchGalleryType1(type: Media.Type) {
        (if (isPickIntent) typesPick else if (isViewIntent) typesOpen else types).apply {
            val isRemove = set.remove(type)
            if (!prefSettings.isMixTypes) set.clear()
            if (!isRemove) set.add(type)
        }
            .let {
                if (isPickIntent) typePrefJsonPick = it.toString()
                else if (isViewIntent) typePrefJsonOpen = it.toString()
                else typePrefJson = it.toString()
            }
    }

    // With the type panel hidden, the forced types from settings apply.
    fun types(): HashSet<Media.Type> =
        if (isPickIntent) typesPick.set
        else if (isViewIntent) typesOpen.set
        else if (!prefSettings.isShowMediaTypePanel) prefSettings.forceSelectedTypes.toHashSet()
        else types.set

    @Keep
    class Types {
        val set = HashSet<Media.Type>()

        companion object {
            // Malformed JSON or a null parse result gives an empty Types instead of throwing.
            fun from(json: String): Types = try {
                gson.fromJson(json, Types::class.java) ?: Types()
            } catch (e: Exception) {
                Types()
            }
        }

        override fun toString(): String = gson.toJson(this)
    }
}
