/*
 * Holds a RuStore payment availability result until the owner's lifecycle reaches a target state,
 * then acts on it. If payments are available it queries products; otherwise it logs the cause and
 * turns the continue button into an entry to the requirements dialog. The outdated and
 * unauthorized flags are Refs shared with PaywallContinueClickListener, so whatever is stored here
 * is what a later click reads. The observer removes itself after acting once or when the owner is
 * destroyed.
 */
package app.gallery.ui2

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsHolder
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.PaywallActivity
import com.easy.apps.garbebex.databinding.ActivityPaywallBinding
import kotlin.jvm.internal.Ref
import ru.rustore.sdk.core.feature.model.FeatureAvailabilityResult
import ru.rustore.sdk.core.exception.RuStoreNotInstalledException
import ru.rustore.sdk.core.exception.RuStoreOutdatedException
import ru.rustore.sdk.core.exception.RuStoreUserBannedException
import ru.rustore.sdk.core.exception.RuStoreUserUnauthorizedException

class PaywallPaymentStateObserver(
    private val targetState: Lifecycle.State,
    private val owner: LifecycleOwner,
    private val state: FeatureAvailabilityResult,
    private val activity: PaywallActivity,
    private val outdatedFlag: Ref.BooleanRef,
    private val unauthorizedFlag: Ref.BooleanRef
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // Matching is on the event's target state, not the event itself. So for CREATED, both
        // ON_CREATE and ON_STOP would trigger, while events leading to other states are ignored.
        if (event.targetState == targetState) {
            when (val state = state) {
                FeatureAvailabilityResult.Available -> {
                    activity.queryProducts()
                }

                is FeatureAvailabilityResult.Unavailable -> {
                    val error = state.cause
                    val unauthorized = unauthorizedFlag
                    val outdated = outdatedFlag
                    // Only the four listed causes are logged. Any other cause logs nothing, but
                    // the button is still reset below.
                    when {
                        error is RuStoreNotInstalledException -> {
                            AnalyticsHolder.getAnalytics().logEvent("rustore_available_not_install")
                        }
                        error is RuStoreOutdatedException -> {
                            AnalyticsHolder.getAnalytics().logEvent("rustore_available_old_version")
                            outdated.element = false
                        }
                        error is RuStoreUserUnauthorizedException -> {
                            AnalyticsHolder.getAnalytics().logEvent("rustore_available_user_no_login")
                            unauthorized.element = false
                        }
                        error is RuStoreUserBannedException -> {
                            AnalyticsHolder.getAnalytics().logEvent("rustore_available_user_banned")
                        }
                    }
                    ((activity.viewBinding as ActivityPaywallBinding).progress).visibility = View.GONE
                    (activity.viewBinding as ActivityPaywallBinding).continueText.setText(
                        R.string.str_continue
                    )
                    (activity.viewBinding as ActivityPaywallBinding)
                        .continueBtn.setOnClickListener(
                            PaywallContinueClickListener(
                                outdated,
                                unauthorized,
                                activity
                            )
                        )
                }
            }
            // Removing itself right after handling makes the result act only once.
            owner.lifecycle.removeObserver(this)
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // If the owner is destroyed before the target state is reached, the observer still
            // detaches.
            owner.lifecycle.removeObserver(this)
        }
    }
}
