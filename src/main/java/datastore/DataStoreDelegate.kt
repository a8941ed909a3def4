/*
 * Property delegate that creates one Preferences DataStore per delegate instance, the first time
 * it is read. The store is built from the application context with the given corruption handler,
 * migrations and coroutine scope. It is cached so that later reads through any Context return the
 * same instance.
 */
package datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DataStoreDelegate(val name: String,
                        val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
                        val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
                        val scope: CoroutineScope): ReadOnlyProperty<Context, DataStore<Preferences>> {
    @Volatile
    var cachedStore: DataStore<Preferences>? = null
    val lock = Any()
    override fun getValue(
        thisRef: Context,
        property: KProperty<*>
    ): DataStore<Preferences> {
        // Double-checked locking: the volatile read skips the lock once the store exists, and the
        // re-check inside the lock stops two threads from each creating a store for the same file.
        return cachedStore ?: synchronized(lock) {
            if (cachedStore == null) {
                // The application context keeps the cached store from holding an Activity or
                // another short-lived context.
                val applicationContext = thisRef.applicationContext
                val migrations = produceMigrations(applicationContext)
                // The file is <name>.preferences_pb in the app's datastore directory.
                cachedStore = PreferenceDataStoreFactory.create(
                    corruptionHandler,
                    migrations,
                    scope
                ) { applicationContext.preferencesDataStoreFile(name) }
            }
            return cachedStore!!
        }
    }
}
