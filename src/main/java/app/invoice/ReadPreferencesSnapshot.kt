package app.invoice

import app.payment.model.Invoice
import helpers.EnumEntriesUtils
import preferences.StoreEditor
import preferences.StoreKey
import sharedprefs.SharedPrefsHolder

/**
 * Kind 0 picks the second invoice, falling back to the first; any other kind copies the
 * shared preferences entries that the store does not hold yet into a copy of the store.
 */
internal class ReadPreferencesSnapshot(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) {
    fun readPreferencesSnapshot(): Any? {
        return when (kind) {
            // Yields null when both are null; a non-null value that is not an Invoice throws
            // ClassCastException.
            0 -> (second as Invoice?) ?: (first as Invoice?)
            else -> read()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun read(): StoreEditor {
        val sharedPrefs = first as SharedPrefsHolder
        val currentData = second as StoreEditor
        // Keys already in the store win: shared preference values never overwrite them.
        val currentKeys = currentData.asMap().keys.map { it.name }
        // A null key set means every shared preference is taken over
        val filtered = sharedPrefs.prefs.all
            .filter { (key, _) -> sharedPrefs.keys?.contains(key) ?: true }
            .mapValues { (_, value) -> if (value is Set<*>) value.toSet() else value }
            .filter { (key, _) -> key !in currentKeys }
        val editor = StoreEditor(false, currentData.asMap().toMutableMap())
        for ((key, value) in filtered) {
            // Values of any other type are skipped without error.
            when (value) {
                is Boolean -> editor.set(StoreKey(key), value)
                is Float -> editor.set(StoreKey(key), value)
                is Int -> editor.set(StoreKey(key), value)
                is Long -> editor.set(StoreKey(key), value)
                is String -> editor.set(StoreKey(key), value)
                is Set<*> -> editor.set(EnumEntriesUtils.stringSetKey(key), value as Set<String>)
            }
        }
        return StoreEditor(true, editor.asMap().toMutableMap())
    }
}
