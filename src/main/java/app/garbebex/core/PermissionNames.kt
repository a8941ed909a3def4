package app.garbebex.core

import bundle.BundleExtraDelegate
import bundle.BundleWriter

/**
 * This serves as the PermissionBinding source for every unlisted type code.
 */
object PermissionNames : BundleWriter() {
    private val permissionNames: Array<String> by BundleExtraDelegate
}
