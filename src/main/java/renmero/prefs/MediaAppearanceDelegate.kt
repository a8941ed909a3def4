/*
 * Keeps one nullable MediaAppearance in SharedPreferences as JSON, using the shared Gson instance.
 * Every property read parses the stored text again, and every write serializes the whole object
 * again.
 */
package renmero.prefs

import android.content.SharedPreferences
import renmero.items.MediaAppearance
import app.gallery.GsonProvider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Stores the value as JSON; falls back to defaultValue when it is missing or unreadable.
class MediaAppearanceDelegate(
    private val preferences: SharedPreferences,
    private val key: String?,
    private val defaultValue: MediaAppearance?,
) : ReadWriteProperty<Any, MediaAppearance?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): MediaAppearance? {
        // When key is null, the delegated property's own name becomes the storage key, and reads
        // and writes resolve it the same way.
        val json = preferences.getString(key ?: property.name, "")
        return try {
            GsonProvider.gson.fromJson(json, MediaAppearance::class.java) ?: defaultValue
        } catch (e: Exception) {
            e.printStackTrace()
            defaultValue
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: MediaAppearance?) {
        // apply() returns before the write reaches disk.
        preferences.edit()
            .putString(key ?: property.name, GsonProvider.gson.toJson(value)).apply()
    }
}
