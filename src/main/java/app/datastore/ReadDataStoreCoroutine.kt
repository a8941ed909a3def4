/*
 * Reads the store's current preferences once as a map, empty if none emitted.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.firstOrNull

suspend fun JavaDataStore.read(): Map<Preferences.Key<*>, Any> =
    store.data.firstOrNull()?.asMap() ?: emptyMap()
