/*
 * Holds a bank's title, optional icon URL, package name, deeplink and a known-package flag.
 */
package app.payment.result

public data class SbpBankInfo(
    val title: String,
    val iconUrl: String?,
    val packageName: String,
    val schemaDeeplink: String,
    val isKnownPackage: Boolean
)
