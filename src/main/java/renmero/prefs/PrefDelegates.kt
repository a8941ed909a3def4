package renmero.prefs

import android.content.SharedPreferences
import app.gallery.GsonProvider
import com.google.gson.reflect.TypeToken
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/*
 * Property delegates over SharedPreferences used by the preference classes. Each read goes to the
 * preferences and each write is applied at once; a null key falls back to the property name.
 * The Int kind arguments (2 for ints, 5 for booleans) are the merged-lambda kinds of the old code
 * and select nothing here.
 */

class PrefBooleanDelegate(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val pref: SharedPreferences,
    private val key: String?,
    private val defaultValue: Boolean
) : ReadWriteProperty<Any, Boolean> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean =
        pref.getBoolean(key ?: property.name, defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        pref.edit().putBoolean(key ?: property.name, value).apply()
    }
}

class PrefIntDelegate(
    private val defaultValue: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val pref: SharedPreferences,
    private val key: String?
) : ReadWriteProperty<Any, Int> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Int =
        pref.getInt(key ?: property.name, defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Int) {
        pref.edit().putInt(key ?: property.name, value).apply()
    }
}

class PrefFloatDelegate(
    private val pref: SharedPreferences,
    private val key: String?,
    private val defaultValue: Float
) : ReadWriteProperty<Any, Float> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Float =
        pref.getFloat(key ?: property.name, defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Float) {
        pref.edit().putFloat(key ?: property.name, value).apply()
    }
}

class PrefStringDelegate(
    private val pref: SharedPreferences,
    private val key: String?,
    private val defaultValue: String
) : ReadWriteProperty<Any, String> {
    override fun getValue(thisRef: Any, property: KProperty<*>): String =
        pref.getString(key ?: property.name, defaultValue) ?: defaultValue

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        pref.edit().putString(key ?: property.name, value).apply()
    }
}

/** Any of Boolean, Int, Long, Float or String, chosen by the type of the default value. */
class PrefValueDelegate<T>(
    private val pref: SharedPreferences,
    private val key: String?,
    private val defaultValue: T
) : ReadWriteProperty<Any, T> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        val k = key ?: property.name
        return when (defaultValue) {
            is Boolean -> pref.getBoolean(k, defaultValue)
            is Int -> pref.getInt(k, defaultValue)
            is Long -> pref.getLong(k, defaultValue)
            is Float -> pref.getFloat(k, defaultValue)
            is String -> pref.getString(k, defaultValue) ?: defaultValue
            else -> throw IllegalArgumentException("Unsupported preference type for $k")
        } as T
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        val k = key ?: property.name
        val editor = pref.edit()
        when (value) {
            is Boolean -> editor.putBoolean(k, value)
            is Int -> editor.putInt(k, value)
            is Long -> editor.putLong(k, value)
            is Float -> editor.putFloat(k, value)
            is String -> editor.putString(k, value)
            else -> throw IllegalArgumentException("Unsupported preference type for $k")
        }
        editor.apply()
    }
}

/** A JSON list (Gson) stored under one key; an absent or unreadable value gives the default. */
class PrefListDelegate<T>(
    private val pref: SharedPreferences,
    private val key: String,
    private val defaultValue: MutableList<T>,
    private val token: TypeToken<MutableList<T>>
) : ReadWriteProperty<Any, MutableList<T>> {
    override fun getValue(thisRef: Any, property: KProperty<*>): MutableList<T> {
        val json = pref.getString(key, null) ?: return defaultValue
        return try {
            GsonProvider.gson.fromJson<MutableList<T>>(json, token.type) ?: defaultValue
        } catch (e: Exception) {
            e.printStackTrace()
            defaultValue
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: MutableList<T>) {
        pref.edit().putString(key, GsonProvider.gson.toJson(value)).apply()
    }
}

/** The "ask to rate" time, -1 while unset. */
fun PrefRateTimeDelegate(pref: SharedPreferences) = PrefValueDelegate(pref, "sec_rate_time", -1L)

fun SharedPreferences.string(key: String, defaultValue: String) = PrefStringDelegate(this, key, defaultValue)

fun SharedPreferences.foStr(key: String, defaultValue: String) = PrefStringDelegate(this, key, defaultValue)

fun SharedPreferences.stringPref(key: String, defaultValue: String) = PrefStringDelegate(this, key, defaultValue)

fun SharedPreferences.createStringPreference(key: String, defaultValue: String) = PrefStringDelegate(this, key, defaultValue)

@JvmName("createStringPreferenceOf")
fun createStringPreference(pref: SharedPreferences, key: String, defaultValue: String) = PrefStringDelegate(pref, key, defaultValue)

fun SharedPreferences.boolean(key: String, defaultValue: Boolean) = PrefBooleanDelegate(5, this, key, defaultValue)

fun SharedPreferences.foselse(key: String, defaultValue: Boolean) = PrefBooleanDelegate(5, this, key, defaultValue)

fun SharedPreferences.intMut(defaultValue: Int, key: String) = PrefIntDelegate(defaultValue, 2, this, key)

operator fun <T> SharedPreferences.invoke(defaultValue: T, key: String) = PrefValueDelegate(this, key, defaultValue)

inline fun <reified T> SharedPreferences.listDelegate(key: String, defaultValue: MutableList<T>) =
    PrefListDelegate(this, key, defaultValue, object : TypeToken<MutableList<T>>() {})
