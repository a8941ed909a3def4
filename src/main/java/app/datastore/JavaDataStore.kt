/*
 * Wraps a preferences DataStore named by storeName, built with migrations and an IO-dispatcher
 * scope, and adds a blocking edit for callers without coroutines. Reads and suspending edits are
 * extension functions that use store and editing.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import app.sessions.MigrationsProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking

class JavaDataStore(context: Context, val storeName: String) {

    // Set while an edit runs on this thread, so nested edit calls can be rejected.
    val editing = ThreadLocal<Boolean>()

    /**
     * The delegate is declared per instance, so each JavaDataStore builds its own for its
     * storeName; the SupervisorJob keeps one failed child from cancelling the scope.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = storeName,
        corruptionHandler = null,
        produceMigrations = MigrationsProvider(8, this),
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    )

    val store: DataStore<Preferences> = context.dataStore

    fun edit(block: (MutablePreferences) -> Unit) {
        // runBlocking holds the calling thread until the write commits; calling edit again from
        // inside a block on that thread throws through applyEdit's check.
        runBlocking { applyEdit(block) }
    }
}
