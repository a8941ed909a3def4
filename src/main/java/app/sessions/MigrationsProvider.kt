package app.sessions

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences
import app.datastore.JavaDataStore

/** The store's migrations: none are given, as a DataStore has by default. */
class MigrationsProvider(val kind: Int, val store: JavaDataStore) : (Context) -> List<DataMigration<Preferences>> {
    override fun invoke(context: Context): List<DataMigration<Preferences>> =
        emptyList()
}
