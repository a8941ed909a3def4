package app.billing

import app.util3.appContext
import renmero.prefs.PrefApp

/**
 * Premium state of the app: the value PrefApp keeps (set by the purchase and restore paths).
 * Ads, the paywall and the "premium" menu items ask here.
 */
object PremiumChecker {
    private val prefs: PrefApp
        get() = PrefApp.instance ?: PrefApp(appContext).also { PrefApp.instance = it }

    @JvmStatic
    fun isPremium(): Boolean = prefs.isPremium

    @JvmStatic
    fun hasPremium(): Boolean = isPremium()
}
