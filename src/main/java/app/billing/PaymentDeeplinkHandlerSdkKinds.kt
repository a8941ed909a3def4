// Pay-sheet SDK internals that were inlined into PaymentDeeplinkHandler.handleDeeplink: the RuStore
// billing client does this in onNewIntent. Kept out of the build (see build-excluded.txt).
package app.billing

import android.content.Intent

import renmero.prefs.PrefApp

import client.StoreBillingClient

import com.easy.apps.garbebex.App
import com.easy.apps.garbebex.R
import com.obvator.welritec.paylibdomain.api.deeplink.entity.ReturnDeeplinkParseError

import component.PaylibComponent

import deeplink.ReturnDeeplinkProcessor

import di.InstanceSupplier

import logging.LogUtils

import welritec.WelritecSdk

import sdk.SdkType

import sdkinfo.SdkInfoCollector

import app.dispatch.DispatchingSupplier

private class PaymentDeeplinkHandlerSdkKinds(val appContext: App, val welritecConfig: StoreBillingClient) {
    // sdk info the RuStore client factory stores before the client is created
    fun storeSdkInfo() {
        val packageName = appContext.packageName
        val sdkType = SdkType.KOTLIN.typeName()
        // sdk info is stored before the client is created
        SdkInfoCollector.store(
            appContext,
            packageName,
            "sdkInfo",
            mapOf(
                "sdkName" to "ru.rustore.sdk:billingclient",
                "sdkVersion" to "3.1.0",
                "sdkType" to sdkType
            )
        )
    }

    /**
     * A null intent, an intent without data, or a link not starting with the client deeplink is
     * ignored. The prefix match is case-sensitive.
     */
    fun handleDeeplink(intent: Intent?) {
        val client = welritecConfig
        val welritecSdk = client.welritecSdk as WelritecSdk
        val deeplink = client.deeplink as String
        if (intent != null) {
            val data = intent.data
            if (data != null) {
                val link = data.toString()
                if (link.startsWith(deeplink, false)) {
                    val processor = ((welritecSdk.componentProvider as InstanceSupplier).get() as PaylibComponent)
                        .returnDeeplinkHandler.get() as ReturnDeeplinkProcessor
                    // Logging runs before parsing, so links that fail to parse are still logged.
                    LogUtils.debug(processor.logger, DispatchingSupplier(link, 17, processor))
                    // The result is posted before finish() runs. A ReturnDeeplinkParseError skips
                    // both, while any other exception propagates to the caller.
                    try {
                        val result = processor.parser.parse(link)
                        processor.results.post(result)
                        processor.finish()
                    } catch (e: ReturnDeeplinkParseError) {
                        // links that cannot be parsed are ignored
                    }
                }
            }
        }
    }
}
