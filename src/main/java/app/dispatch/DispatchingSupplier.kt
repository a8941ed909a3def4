package app.dispatch

import android.content.Context
import androidx.datastore.dataStoreFile
import datastore.DataStoreDelegate

/**
 * Bodies of several small lambdas sharing one class; [kind] picks the body. Only kind 19 (the
 * preferences DataStore file) is used in the build; the other kinds (payment SDK view-model
 * lookups, WorkManager, ...) are in DispatchingSupplierLibraryKinds.kt, out of the build.
 */
class DispatchingSupplier(
    val receiver: Any?,
    val kind: Int,
    val argument: Any?
) : () -> Any {

    override fun invoke(): Any {
        // Casts receiver and argument, so a value of the wrong type throws ClassCastException.
        return when (kind) {
            else -> (receiver as Context).dataStoreFile("${(argument as DataStoreDelegate).name}.preferences_pb")
        }
    }
}
