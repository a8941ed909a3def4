package datastore

import android.content.Context
import concurrency.TaskScope
import app.delegate.ValueReader
import app.dispatch.DispatchingSupplier
import app.invoice.flow.DeferredAction
import prefs.PrefsSerializer
import prefs.PrefsStore
import recovery.CorruptionRecovery
import reflection.PropertyRef
import store.MigrationInitializer
import store.PathStorage
import store.StorageCoordinator
import store.StoreEngine
import app.util.AppUtils

/**
 * Property delegate that builds one PrefsStore on first read and returns it for every later
 * Context.
 */
class DataStoreDelegate(val name: String,
                        val corruptionHandler: CorruptionRecovery?,
                        val produceMigrations: (Context) -> List<Any>,
                        val scope: TaskScope): ValueReader<Context, PrefsStore> {
    /**
     * Volatile so the unlocked fast-path read sees a store published inside the lock.
     */
    @Volatile
    var cachedStore: PrefsStore? = null
    val lock = Any()
    override fun getValue(
        thisRef: Context,
        property: PropertyRef
    ): PrefsStore {
        return cachedStore ?: synchronized(lock) {
            // Checked again under the lock so that concurrent first reads build only one store.
            if (cachedStore == null) {
                val applicationContext = thisRef.applicationContext
                val migrations = produceMigrations(applicationContext)
                val storage = PathStorage(
                    PrefsSerializer,
                    StorageCoordinator.DEFAULT,
                    DeferredAction(3, DispatchingSupplier(applicationContext, 19, this@DataStoreDelegate))
                )
                cachedStore =
                    PrefsStore(PrefsStore(StoreEngine(
                        storage,
                        listOf(MigrationInitializer(migrations, null)),
                        corruptionHandler ?: AppUtils(),
                        scope
                    )))
            }
            return cachedStore!!
        }
    }
}
