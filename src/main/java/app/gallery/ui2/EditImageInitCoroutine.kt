package app.gallery.ui2

import ads.BannerAdController
import app.analytics.AnalyticsHolder
import android.net.Uri
import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.EditImageActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import playercontrols.PlayerControlsListener
import app.billing.PremiumChecker
import toasts.resToast

suspend fun initEditImage(activity: EditImageActivity, savedInstanceState: Bundle?) {
    // A fresh start clears files on IO. A restore keeps them and only reads back the saved
    // version.
    if (savedInstanceState == null) {
        withContext(Dispatchers.IO) {
            deleteFiles(activity)
        }

    } else {
        activity.version = savedInstanceState.getInt("version")
    }
    if (!PremiumChecker.isPremium()) {
        BannerAdController(activity.lifecycle, activity.binding().bannerAds)
    }
    // This is an identity check: only the Uri.EMPTY instance counts as missing. The activity
    // finishes before any bitmap load or callback registration.
    if (activity.outputUri === Uri.EMPTY) {
        resToast(activity, R.string.unexpected_error, 0).show()
        activity.finish()
        return
    } else {
        if (activity.shouldLoadBitmap()) {
            // Loading runs on IO and setup continues without waiting. A null bitmap navigates back
            // on Main.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val bitmap = loadOriginalBitmap(activity)
                activity.bitmap = bitmap
                if (activity.bitmap == null) {
                    withContext(Dispatchers.Main) {
                        activity.onBackPressedDispatcher.d()
                    }
                    return@launch
                }
            }
        }
    }
    activity.h()
        .e0(
            "new_media_path",
            activity,
            PlayerControlsListener(activity)
        )
    AnalyticsHolder.getAnalytics().logEvent("start_edit_img")
    activity.onBackPressedDispatcher.addCallback(onBackPressed = EditImageExitHandler(activity, 0))
}
