/*
 * Handles an availability error for a RuStore billing activity. In mode 0 it first launches an
 * external screen chosen by the error type's ordinal. In every mode it then returns the
 * availability listener as the activity's OK result and finishes the activity. Each launch passes
 * a DialogCallback built from the activity and its own number.
 */
package billing2

import android.app.Activity
import android.content.Intent
import navigation.ActivityLauncher
import app.purchase.ErrorInfo
import ru.rustore.sdk.billingclient.availability.OverlayClickListener
import ru.rustore.sdk.billingclient.presentation.RuStoreBillingClientActivity
import state.DialogCallback

class AvailabilityResultHandler(
    val activity: RuStoreBillingClientActivity,
    val availability: OverlayClickListener,
    val mode: Int,
) : (ErrorInfo) -> Unit {
    /**
     * Ordinals other than 0, 1 or 2 launch nothing, but the result is still set and the activity
     * still finished.
     */
    override fun invoke(errorDialogState: ErrorInfo) {
        if(mode == 0) {
            // branch on the ordinal of the error type
            when (errorDialogState.error.ordinal) {
                2 -> ActivityLauncher.openUrl(
                    activity,
                    "rustore://auth",
                    DialogCallback(activity, 4)
                )

                1 -> {
                    // Opens the QA store package when it is installed, otherwise the regular store
                    // package; each path passes a different callback number.
                    if (ActivityLauncher.isAppInstalled(activity, "ru.vk.store.qa")) {
                        ActivityLauncher.openApp(
                            activity,
                            "ru.vk.store.qa",
                            DialogCallback(activity, 2)
                        )
                    } else {
                        ActivityLauncher.openApp(
                            activity,
                            "ru.vk.store",
                            DialogCallback(activity, 3)
                        )
                    }
                }

                0 -> {
                    ActivityLauncher.openUrl(
                        activity,
                        "https://trk.mail.ru/c/fd4xl1",
                        DialogCallback(activity, 5)
                    )
                }
            }
            // setResult must come before finish(), or the caller may not receive the listener.
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("PURCHASE_AVAILABILITY_RESULT_KEY", availability))
            activity.finish()
        } else {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("PURCHASE_AVAILABILITY_RESULT_KEY", availability))
            activity.finish()
        }
    }
}
