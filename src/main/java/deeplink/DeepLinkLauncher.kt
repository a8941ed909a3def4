package deeplink

/**
 * Opens a bank app's payment deeplink (DeepLinkOpener).
 */
interface DeepLinkLauncher {
    val packageName: String

    fun openDeepLink(deeplink: String, packageName: String?): Boolean
}
