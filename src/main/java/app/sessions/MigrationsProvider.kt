package app.sessions

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import app.datastore.JavaDataStore

/** The store's migrations: the shared preferences file of the same name moves into the store. */
class MigrationsProvider(val kind: Int, val store: JavaDataStore) : (Context) -> List<DataMigration<Preferences>> {
    override fun invoke(context: Context): List<DataMigration<Preferences>> =
        listOf(SharedPreferencesMigration(context, store.storeName))
}
