/*
 * Loads one interstitial ad at a time and shows it with a callback that reports whether it was
 * dismissed (true) or could not be shown (false). loadAd and its listeners share the loading flag
 * and the held ad, both of which awaitInterstitialAd polls. shouldShowAd gates display on a skip
 * counter from PrefAds and on premium status.
 */
package ads

import android.app.Activity
import renmero.prefs.PrefAds
import com.easy.apps.garbebex.R
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import app.gallery.logMessage
import app.billing.PremiumChecker
import app.util3.AndroidUtils

class InterstitialAdManager(val prefAds: PrefAds) {
    var loading = false
    var interstitialAd: InterstitialAd? = null
    var showCallback: (Boolean) -> Unit = {}

    fun shouldShowAd(): Boolean {
        // The threshold is 2 when isRuStoreInstalled returns true and 7 otherwise, so a count of 5
        // allows an ad only in the first case.
        val interSkipCount = if (AndroidUtils.isRuStoreInstalled()) 2 else 7
        return !PremiumChecker.isPremium() && prefAds.interSkipCount >= interSkipCount
    }

    fun loadAd() {
        // Skips for premium users and when an ad is already held or a load is running, so at most
        // one request is outstanding.
        if (!PremiumChecker.isPremium() && interstitialAd == null && !loading) {
            loading = true
            val interstitialAdLoader = InterstitialAdLoader(AndroidUtils.getAppContext()).apply {
                setAdLoadListener(
                    object : InterstitialAdLoadListener {
                        override fun onAdLoaded(ad: InterstitialAd) {
                            interstitialAd = ad
                            logMessage("interstitial_load_success")
                            loading = false
                        }

                        override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                            logMessage("interstitial_load_failed")
                            // Leaves interstitialAd null; together with loading being false,
                            // awaitInterstitialAd takes this as a reason to stop waiting.
                            loading = false
                        }
                    })
            }
            interstitialAdLoader.loadAd(
                AdRequestConfiguration.Builder(AndroidUtils.getAppContext().resources.getString(R.string.interstitial)).build()
            )
        }
    }

    fun showAd(activity: Activity, callback: (Boolean) -> Unit) {
        interstitialAd?.run {
            showCallback = callback
            // A shown ad is used up: it is cleared when it closes or fails, so loadAd can fetch the
            // next.
            setAdEventListener(object : InterstitialAdEventListener {
                override fun onAdShown() {}
                override fun onAdFailedToShow(adError: AdError) { interstitialAd = null; showCallback(false) }
                override fun onAdDismissed() { interstitialAd = null; showCallback(true) }
                override fun onAdClicked() {}
                override fun onAdImpression(impressionData: ImpressionData?) {}
            })
            show(activity)
        } ?: callback(false)
    }
}
