/*
 * Runs a suspending DataStore edit while a per-thread flag marks it as in progress, and rejects a
 * nested edit on the same thread before it can block on the store.
 */
package app.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

suspend fun JavaDataStore.applyEdit(block: (MutablePreferences) -> Unit): Preferences {
    // get() is null on a thread that has never edited, and null == true is false, so the first
    // call passes.
    if (editing.get() == true) {
        throw IllegalStateException(
            "Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. "
        )
    }

    editing.set(true)
    try {
        return store.edit { block(it) }
    } finally {
        editing.set(false)
    }
}
