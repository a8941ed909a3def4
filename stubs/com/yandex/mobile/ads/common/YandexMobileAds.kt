// Stand-in for the Yandex Mobile Ads SDK (com.yandex:mobileads), which the package registries do not
// serve. Only the members the app calls. It loads no ad: initialisation completes, and every banner or
// interstitial load ends in the app's onAdFailedToLoad callback (posted on the main thread).
@file:JvmName("YandexMobileAdsStandIn")

package com.yandex.mobile.ads.common

import android.content.Context
import android.os.Handler
import android.os.Looper

/** Called once the SDK is initialised. */
fun interface InitializationListener {
    fun onInitializationCompleted()
}

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: InitializationListener) {
        Handler(Looper.getMainLooper()).post { listener.onInitializationCompleted() }
    }
}

/** Why an ad request failed. */
open class AdRequestError(val code: Int, val description: String) {
    override fun toString(): String = "AdRequestError(code=$code, description=$description)"

    companion object {
        const val NO_FILL = 4
    }
}

/** Why a loaded ad could not be shown. */
class AdError(val description: String)

/** Impression data of a shown ad (raw JSON as the SDK passes it). */
class ImpressionData(val rawData: String)

/** Targeting for a banner request. */
class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}

/** Interstitial request: the ad unit id. */
class AdRequestConfiguration private constructor(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build(): AdRequestConfiguration = AdRequestConfiguration(adUnitId)
    }
}

internal fun postNoFill(block: (AdRequestError) -> Unit) {
    val error = AdRequestError(AdRequestError.NO_FILL, "Ad request completed successfully, but there are no ads available.")
    Handler(Looper.getMainLooper()).post { block(error) }
}
