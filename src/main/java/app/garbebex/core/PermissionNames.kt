/*
 * Declares a singleton BundleWriter whose private permissionNames string array is delegated to
 * BundleExtraDelegate, cast to a read-only property.
 */
package app.garbebex.core

import bundle.BundleExtraDelegate
import bundle.BundleWriter
import kotlin.properties.ReadOnlyProperty

object PermissionNames : BundleWriter() {
    @Suppress("UNCHECKED_CAST")
    private val permissionNames: Array<String> by (BundleExtraDelegate as ReadOnlyProperty<BundleWriter, Array<String>>)
}
