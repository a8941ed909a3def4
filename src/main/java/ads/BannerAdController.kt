/*
 * Builds an inline banner ad view, places it in the binding's container, and ties its loading and
 * teardown to a lifecycle and to an entitlement check. The constructor sizes the root and installs
 * a listener. On load, that listener swaps the shimmer placeholder for the banner; on failure, it
 * hides the root. It then registers a BannerAdObserver, which starts the request on create and
 * destroys the view on destroy. The requested and destroyed flags are shared with that observer
 * and keep a request from being made twice or after teardown.
 */
package ads

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import app.billing.EntitlementObserver
import com.easy.apps.garbebex.App
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.BannerAdsBinding
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import app.gallery.getScreenWidth
import app.gallery.logMessage
import app.billing.PremiumChecker
import app.util3.AndroidUtils
import java.lang.ref.WeakReference

class BannerAdController(
    val lifecycle: Lifecycle,
    val binding: BannerAdsBinding
) {
    val adViewRef = WeakReference(
        BannerAdView(binding.root.context).apply {
            setAdUnitId(AndroidUtils.getAppContext().resources.getString(R.string.banner))
            // The width comes from getScreenWidth and the height argument is 64, the same figure
            // the root height is derived from below.
            setAdSize(BannerAdSize.inlineSize(context, getScreenWidth().toInt(), 64))
        }
    )

    val visible = MutableLiveData<Boolean>(true)
    var destroyed = false
    var requested = false

    init {
        with (binding) {
            root.run {
                layoutParams = layoutParams.apply {
                    // Converts 64 dp to pixels, so on a screen with density 2.0 the root becomes
                    // 128 px tall.
                    height = (64 * (AndroidUtils.getAppContext() as App).resources.displayMetrics.density).toInt()
                }
            }
            bannerContainer.addView(adViewRef.get())
            adViewRef.get()?.setBannerAdEventListener(object : BannerAdEventListener {
                override fun onAdClicked() {
                    logMessage("banner_click")
                }

                override fun onAdLoaded() {
                    logMessage("banner_load_success")
                    root.visibility = View.VISIBLE
                    bannerContainer.visibility = View.VISIBLE
                    placeShimmer.visibility = View.GONE
                    placeShimmer.stopShimmer()
                    visible.value = true
                }

                override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                    logMessage("banner_load_error")
                    root.visibility = View.GONE
                    // Setting destroyed keeps the observer's onCreate from issuing another request
                    // through this controller.
                    destroyed = true
                }

                override fun onLeftApplication() {}

                override fun onReturnedToApplication() {}

                override fun onImpression(impressionData: ImpressionData?) {}
            })
        }

        val observer = BannerAdObserver(this)
        lifecycle.addObserver(observer)
        // When the remove_ads entitlement is reported and the user is premium, the banner is
        // hidden and destroyed, and the observer is unregistered, so no later onCreate can start a
        // load again.
        EntitlementObserver(lifecycle, arrayOf("remove_ads")) {
            if (PremiumChecker.isPremium()) {
                binding.root.visibility = View.GONE
                adViewRef.get()?.destroy()
                destroyed = true
                lifecycle.removeObserver(observer)
            }
        }
    }
}
