/*
 * Dialog that sends the user to RuStore. Its button opens the installed RuStore app when both
 * flags passed as fragment arguments are true and a launch intent exists; otherwise it opens the
 * RuStore website. In every case the host activity is closed afterwards.
 */
package app.gallery2

import app.analytics.AnalyticsHolder
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.PaywallActivity
import app.args.FragmentArgument
import com.easy.apps.garbebex.databinding.DialogRustoreRequirementsBinding
import app.gallery.ThrottledRunner
import app.gallery.setFragmentNavBarColor

class RuStoreDialog : HiltFragmentBase(4) {

    /**
     * Whether the user is signed in to RuStore and whether the installed RuStore is recent; both
     * are set by DialogType.showRuStoreRequirements.
     */
    var upgradedRuStore: Boolean by FragmentArgument
    var upgradedRuStoreRef: Boolean by FragmentArgument
    val timeout = ThrottledRunner(10000)

    companion object

    fun openRuStoreSite() {
        // The click is logged before the intent is tried, so it is counted even if no app can open
        // the site; that failure is caught and only printed.
        AnalyticsHolder.getAnalytics().logEvent("rustore_install_click")
        val storeIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse("https://rustore.ru/"))
        try {
            startActivity(storeIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openStore() {
        if (upgradedRuStore && upgradedRuStoreRef) {
            // getLaunchIntentForPackage returns null when the package isn't installed or has no
            // launcher entry, and that case falls back to the website.
            val intent =
                requireContext().packageManager.getLaunchIntentForPackage("ru.vk.store")
            if (intent != null) {
                startActivity(intent)
                AnalyticsHolder.getAnalytics().logEvent("rustore_open_click")
            } else openRuStoreSite()
        } else openRuStoreSite()

        // From the paywall the user is sent on to the main screen; any other host is simply
        // finished.
        requireActivity().apply {
            if (this is PaywallActivity) openMainAndFinish()
            else finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // This is applied in onResume, after the dialog window exists; 0.7 sets how strongly the
        // content behind the dialog is dimmed.
        dialog?.window?.setDimAmount(0.7f)
        setFragmentNavBarColor(R.color.bg_dialog)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        useVB {
            (it as DialogRustoreRequirementsBinding).ruStore.setOnClickListener { openStore() }
        }
    }
}
