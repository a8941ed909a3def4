/*
 * Polls an InterstitialAdManager every 500 ms for up to 7 seconds and shows the ad once it is
 * held, otherwise reporting false through onComplete.
 */
package ads

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun awaitInterstitialAd(
    interstitialAdManager: InterstitialAdManager,
    lifecycle: Lifecycle,
    observer: LifecycleObserver,
    activity: FragmentActivity,
    onComplete: (Boolean) -> Unit,
    scope: CoroutineScope
) {
    var time = 0
    val timeout = 7000

    while (time < timeout && scope.isActive) {
        if (interstitialAdManager.interstitialAd != null) {
            lifecycle.removeObserver(observer)
            interstitialAdManager.showAd(activity, onComplete)
            return
        }
        if (!interstitialAdManager.loading) {
            // If no load is running the ad cannot arrive, so the loop ends after one more delay.
            time = timeout
        }
        delay(500)
        time += 500
    }

    lifecycle.removeObserver(observer)

    // A cancelled scope gets no callback.
    if (scope.isActive) {
        onComplete(false)
    }
}
