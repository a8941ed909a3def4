package app.gallery2

import app.analytics.AnalyticsHolder
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.PaywallActivity
import prefs.PrefStates
import app.gallery.ThrottledRunner
import utils.setFragmentNavBarColor

class RuStoreDialog : HiltFragmentBase(4) {

    val isAuthorize2 by lazy { PrefStates.authorizeRef.isAuthorized }
    var isUpgradedRuStore: Boolean by PrefStates.upgradedRuStoreRef
    val isAuthorize: Boolean by PrefStates.upgradedRuStoreRef
    val timeout = ThrottledRunner(10000)

    companion object

    fun openRuStoreSite() {
        AnalyticsHolder.getAnalytics().logEvent("rustore_install_click")
        val storeIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse("https://rustore.ru/"))
        // If no activity can handle the link, startActivity throws. The exception is only printed,
        // so openStore still goes on to close the host activity.
        try {
            startActivity(storeIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openStore() {
        // The installed store app is launched only when both preference flags are set. In every
        // other case, including when no launch intent exists for the package, the website is
        // opened instead.
        if (isAuthorize2 && isUpgradedRuStore) {
            val intent =
                requireContext().packageManager.getLaunchIntentForPackage("ru.vk.store")
            if (intent != null) {
                startActivity(intent)
                AnalyticsHolder.getAnalytics().logEvent("rustore_open_click")
            } else openRuStoreSite()
        } else openRuStoreSite()

        // This runs after every branch, so the host always closes. PaywallActivity gets
        // openMainAndFinish instead of a plain finish.
        requireActivity().apply {
            if (this is PaywallActivity) openMainAndFinish()
            else finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // This is reapplied on each resume, together with the navigation bar colour.
        dialog?.window?.setDimAmount(0.7f)
        setFragmentNavBarColor(R.color.bg_dialog)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        useVB {
            ruStore.setOnClickListener { openStore() }
        }
    }
}
