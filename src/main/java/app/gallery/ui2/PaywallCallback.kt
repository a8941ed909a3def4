/*
 * Reports RuStore billing task results to the paywall screen. Type 0 handles a payment result,
 * updating the premium flag and leaving for the main screen on success; other types handle a
 * purchase-availability check, querying products when available or turning the continue button
 * into a fallback when not. Failures either show a purchase error toast (type 1) or, for other
 * types, choose between a fallback button and leaving with a connection toast, depending on
 * whether RuStore is installed.
 */
package app.gallery.ui2

import app.analytics.AnalyticsHolder
import androidx.lifecycle.Lifecycle
import android.view.View
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.PaywallActivity
import app.gallery.sendBroadcast
import kotlin.jvm.internal.Ref
import ru.rustore.sdk.billingclient.model.purchase.PaymentResult
import ru.rustore.sdk.core.exception.RuStoreNotInstalledException
import ru.rustore.sdk.core.exception.RuStoreOutdatedException
import ru.rustore.sdk.core.exception.RuStoreUserBannedException
import ru.rustore.sdk.core.exception.RuStoreUserUnauthorizedException
import ru.rustore.sdk.core.feature.model.FeatureAvailabilityResult
import ru.rustore.sdk.core.tasks.OnFailureListener
import ru.rustore.sdk.core.tasks.OnSuccessListener
import toast.ToastHelper
import app.util3.AndroidUtils

class PaywallCallback(private val activity: PaywallActivity, private val type: Int) : OnSuccessListener<Any>,
    OnFailureListener {
    override fun onSuccess(result: Any) {
        when (type) {
            0 -> {
                result as PaymentResult
                // Failed, cancelled and invalid-state payments all reset premium to false; a
                // result that is none of these and not Success changes nothing.
                if (result is PaymentResult.Failure || result is PaymentResult.Cancelled ||
                    result is PaymentResult.InvalidPaymentState
                ) {
                    activity.prefApp.isPremium = false
                } else if (result is PaymentResult.Success) {
                    // Success shows a toast, stores premium, broadcasts remove_ads and then leaves
                    // for the main screen.
                    ToastHelper.makeText(activity, "Поздравляем! Реклама отключена.", 1).show()
                    activity.prefApp.isPremium = true
                    sendBroadcast("remove_ads")
                    activity.openMainAndFinish()
                }
            }
            else -> {
                // Throws if this listener type receives anything but an availability result.
                result as FeatureAvailabilityResult
                // Flags shared with the continue button listener and the deferred observer
                val showUserIsOld = Ref.BooleanRef()
                // Both start true; the outdated and unauthorized causes below set their flag to
                // false before the flags reach the listener.
                showUserIsOld.element = true
                val showNotLogin = Ref.BooleanRef()
                showNotLogin.element = true
                val resumed = Lifecycle.State.RESUMED
                // The result is acted on only while resumed; otherwise, unless destroyed, it is
                // handed with the flags to an observer added to the lifecycle, and once destroyed
                // it is dropped.
                if (activity.lifecycle.currentState == resumed) {
                    when (result) {
                        FeatureAvailabilityResult.Available -> {
                            activity.queryProducts()
                        }

                        is FeatureAvailabilityResult.Unavailable -> {
                            // Causes not listed log nothing, but every Unavailable result still
                            // reaches the button setup below.
                            when (val error = result.cause) {
                                is RuStoreNotInstalledException -> {
                                    AnalyticsHolder.getAnalytics().logEvent("rustore_available_not_install")
                                }

                                is RuStoreOutdatedException -> {
                                    AnalyticsHolder.getAnalytics().logEvent("rustore_available_old_version")
                                    showUserIsOld.element = false
                                }

                                is RuStoreUserUnauthorizedException -> {
                                    AnalyticsHolder.getAnalytics().logEvent("rustore_available_user_no_login")
                                    showNotLogin.element = false
                                }

                                is RuStoreUserBannedException -> {
                                    AnalyticsHolder.getAnalytics().logEvent("rustore_available_user_banned")
                                }

                            }
                            // Stops the progress indicator and makes continue run the listener
                            // that reads the two flags.
                            activity.binding().progress.visibility = View.GONE
                            activity.binding().continueText.setText(R.string.str_continue)
                            activity.binding().continueBtn.setOnClickListener(
                                PaywallContinueClickListener(
                                    showUserIsOld,
                                    showNotLogin,
                                    activity
                                )
                            )
                        }
                    }
                } else if (activity.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                    activity.lifecycle.addObserver(
                        PaywallPaymentStateObserver(
                            resumed,
                            activity,
                            result,
                            activity,
                            showUserIsOld,
                            showNotLogin
                        )
                    )
                }
            }
        }
    }

    override fun onFailure(throwable: Throwable) {
        when (type) {
            // A purchase failure only shows a toast and leaves the screen open.
            1 -> {
                ToastHelper.makeText(activity, "Ошибка покупки", 0).show()
            }
            else -> {
                throwable.printStackTrace()
                // Without RuStore installed the screen offers a type-2 click listener on continue;
                // with it installed the failure is treated as a connection problem and the screen
                // leaves for main.
                if (!AndroidUtils.isRuStoreInstalled()) {
                    activity.binding().progress.visibility = View.GONE
                    activity.binding().continueText.setText(R.string.str_continue)
                    activity.binding().continueBtn.setOnClickListener(
                        PaywallClickListener(
                            activity,
                            2
                        )
                    )
                } else {
                    ToastHelper.makeText(activity, R.string.check_connection, 0).show()
                    activity.openMainAndFinish()
                }
            }
        }
    }
}
