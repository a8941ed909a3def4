package app.rename

import alert.DialogBuilder
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.view.isVisible
import renmero.prefs.PrefApp
import args.ArgDelegate
import com.easy.apps.garbebex.databinding.DialogRateBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import listeners.BindingClickListener

@AndroidEntryPoint
class RateDialog : HiltPrefAppFragment() {

    @Inject
    lateinit var prefApp: PrefApp

    /**
     * Required argument; only the value "finish" shows the cancel button.
     */
    private val dismissAction: String by ArgDelegate.REQUIRED

    override fun configureDialog(builder: DialogBuilder) {
        val isFinish = dismissAction == "finish"

        val binding = DialogRateBinding.inflate(layoutInflater)
        binding.rateCancel.isVisible = isFinish

        binding.rateCancel.setOnClickListener(RateCancelClickListener(this, isFinish, 0))

        binding.ratingBar.setOnRatingChangeListener(
            com.yandex.mobile.ads.mediation.bigoads.i0_2(binding, 2, this)
        )
        binding.rateSubmit.setOnClickListener(BindingClickListener(binding, 2, this))

        builder.setView(binding.root)
    }

    /**
     * Any rating marks the app as rated, but only ratings of 4 or more open the store listing.
     */
    fun rate(ratting: Float) {
        prefApp.isRated = true
        if (ratting >= 4) {
            with(requireContext()) {
                try {
                    // Tries the market URI first; if no activity handles it, the https listing URL
                    // is opened instead.
                    val uri = Uri.parse("market://details?id=$packageName")
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }
        }
    }
}
