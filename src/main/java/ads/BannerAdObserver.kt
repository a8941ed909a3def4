/*
 * Starts the banner request when the lifecycle reaches created and destroys the ad view when it is
 * destroyed.
 */
package ads

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.yandex.mobile.ads.common.AdRequest
import app.gallery.logMessage
import app.billing.PremiumChecker

class BannerAdObserver(val banner: BannerAdController) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        logMessage("banner_load_request")
        with(banner) {
            // Requests at most once per controller, and never after a load failure, after an
            // entitlement teardown or for premium users; the shimmer stays until onAdLoaded swaps
            // it out.
            if (!requested && !destroyed && !PremiumChecker.isPremium()) {
                requested = true
                binding.run {
                    root.visibility = View.VISIBLE
                    bannerContainer.visibility = View.GONE
                    placeShimmer.visibility = View.VISIBLE
                    // starts the shimmer only if it is attached and not already running
                    placeShimmer.startShimmer()
                    adViewRef.get()?.loadAd(AdRequest.Builder().build())
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        banner.adViewRef.get()?.destroy()
        banner.lifecycle.removeObserver(this);
    }
}
