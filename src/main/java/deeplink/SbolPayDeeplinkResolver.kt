/*
 * Launches payment deeplinks when they are supported, and checks whether either of two bank app
 * packages is installed. Deeplink outcomes are returned as Result values instead of being thrown.
 */
package deeplink

import android.content.pm.PackageManager
import com.obvator.welritec.paylibnative.ui.core.sbolpay.SbolPayDeeplinkResolver.SbolPayDeeplinkError
import deeplinkhandler.DeepLinkLauncher
import deeplinksupport.DeeplinkSupportInteractor
import app.media.codec.Logger2
import app.factory.ItemFactory
import logutils.log
import paydeeplink.PayDeeplinkFactory
import paylibconfig.PaymentConfig
import paylibstate.StateManager
import app.context.AppContextHolder
import app.task.PackageUtils

class SbolPayDeeplinkResolver internal constructor(
    private val welritecStateManager: StateManager,
    private val deeplinkHandler: DeepLinkLauncher,
    private val payDeeplinkFactory: PayDeeplinkFactory,
    private val sbolAccesabilityInteractor: AppContextHolder,
    private val deeplinkSupportInteractor: DeeplinkSupportInteractor,
    private val config: PaymentConfig,
    loggerFactory: ItemFactory
) {

    private val logger: Logger2 =
        loggerFactory.create("SbolPayDeeplinkResolver")

    fun resolveDeeplink(payDeeplink: String): Result<Boolean> =
        runCatching {
            logger.log { "resolveDeeplink payDeeplink = $payDeeplink" }

            // Any failure in the support check or the launch is wrapped in SbolPayDeeplinkError,
            // so a failed Result carries that type; an unsupported link is a success holding
            // false.
            runCatching {
                if (deeplinkSupportInteractor.isSupported(payDeeplink)) {
                    deeplinkHandler.launch(payDeeplink, null)
                } else {
                    false
                }
            }.getOrElse {
                throw SbolPayDeeplinkError(it)
            }
        }

    fun isSberAppInstalled(): Boolean {
        // Without a config value the check is skipped and reports false, even if a package is
        // installed.
        return if (config.value != null) {
            val context = sbolAccesabilityInteractor.appContext
            // The production package name and the same name with an _alpha suffix are tried in
            // that order.
            val sberProdApp = "ru." + String(charArrayOf('s', 'b', 'e', 'r')) + "bankmobile"
            val sberUatApp = "ru." + String(charArrayOf('s', 'b', 'e', 'r')) + "bankmobile_alpha"

            try {
                // getPackageInfo throwing NameNotFoundException means the package is absent, so
                // the second name is tried before false is returned.
                PackageUtils.getPackageInfo(context, sberProdApp)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                try {
                    PackageUtils.getPackageInfo(context, sberUatApp)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
            }
        } else {
            false
        }
    }
}
