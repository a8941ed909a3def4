package ads

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Runs [action] once [activity] is resumed, after an interstitial when one is due: it waits up to
 * 7 s for the ad to load (awaitInterstitialAd) and shows it. With no ad, action runs at once.
 * The action always gets true.
 */
class InterstitialObserver(
    private val lifecycle: Lifecycle,
    private val loader: InterstitialAdManager,
    private val action: (Boolean) -> Any?,
    private val activity: FragmentActivity,
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        // Runs once: a later resume does not start a second wait.
        lifecycle.removeObserver(this)
        if (!loader.shouldShowAd()) {
            action(true)
            return
        }
        loader.loadAd()
        activity.lifecycleScope.launch {
            awaitInterstitialAd(loader, lifecycle, this@InterstitialObserver, activity, { action(true) }, this)
        }
    }
}
