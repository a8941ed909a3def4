/*
 * Holds one bank row; BankAppsLoader sets showDivider only on the first uninstalled bank.
 */
package bank.selection

internal data class BankApp(
    val title: String,
    val iconUrl: String?,
    val packageName: String,
    val isAccessible: Boolean,
    val schemaDeeplink: String,
    val showDivider: Boolean
)
