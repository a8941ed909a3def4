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
import androidx.fragment.app.FragmentResultListener
import app.billing.PremiumChecker
import toast.ToastHelper
import app.gallery.listChildFiles
import com.easy.apps.garbebex.databinding.ActivityEditImageBinding
import java.io.File

suspend fun initEditImage(activity: EditImageActivity, savedInstanceState: Bundle?) {
    // A fresh start clears files on IO. A restore keeps them and only reads back the saved
    // version.
    if (savedInstanceState == null) {
        withContext(Dispatchers.IO) {
            File(activity.outputDirectory).listChildFiles().forEach { it.delete() }
        }

    } else {
        activity.currentVersion = savedInstanceState.getInt("version")
    }
    if (!PremiumChecker.isPremium()) {
        BannerAdController(activity.lifecycle, (activity.viewBinding as ActivityEditImageBinding).bannerAds)
    }
    // This is an identity check: only the Uri.EMPTY instance counts as missing. The activity
    // finishes before any bitmap load or callback registration.
    if (activity.outputUri === Uri.EMPTY) {
        ToastHelper.makeText(activity, R.string.unexpected_error, 0).show()
        activity.finish()
        return
    } else {
        // A fresh start has no version yet: the original is written as version 0 (saveBitmap),
        // which closes the editor with a toast when it cannot be read.
        if (savedInstanceState == null) {
            // Loading runs on IO and setup continues without waiting.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                saveBitmap(activity)
            }
        }
    }
    activity.supportFragmentManager
        .setFragmentResultListener(
            "new_media_path",
            activity,
            // SaveMediaDialog's answer: write the edit to the chosen path with its options.
            FragmentResultListener { _, bundle ->
                activity.currentPath = bundle.getString("path") ?: return@FragmentResultListener
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    SaveEditedImageTask(activity, bundle.getBoolean("save_exif"), bundle.getBoolean("save_date")).run()
                }
            }
        )
    AnalyticsHolder.getAnalytics().logEvent("start_edit_img")
    activity.onBackPressedDispatcher.addCallback { EditImageCallback(activity, 0)(null) }
}
