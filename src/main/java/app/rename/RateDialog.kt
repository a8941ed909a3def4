/*
 * Asks for a star rating, and submit stays disabled until a rating above zero is set. Submitting
 * stores that the app was rated and, for high ratings, opens the app's store page. The extra
 * cancel button appears only when dismissAction is "finish".
 */
package app.rename

import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.view.isVisible
import renmero.prefs.PrefApp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.args.ArgDelegate
import com.easy.apps.garbebex.databinding.DialogRateBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RateDialog : HiltPrefAppFragment() {

    @Inject
    lateinit var prefApp: PrefApp

    companion object {
        /** Shows the dialog; a [dismissAction] of "finish" closes the activity on "do not ask". */
        fun show(fm: FragmentManager, dismissAction: String) {
            // Shown under the tag "rate"; the action travels as a fragment argument, so it is
            // still there after the dialog is recreated.
            RateDialog().apply { arguments = bundleOf("dismissAction" to dismissAction) }.show(fm, "rate")
        }
    }

    private val dismissAction: String by ArgDelegate.REQUIRED

    override fun configureDialog(builder: DialogBuilder) {
        val isFinish = dismissAction == "finish"

        val binding = DialogRateBinding.inflate(layoutInflater)
        binding.rateCancel.isVisible = isFinish

        binding.rateCancel.setOnClickListener(DialogButtonListener(this, isFinish, 0))

        // Submit is possible once a rating is chosen; it stores the rating and closes the dialog.
        binding.rateSubmit.isEnabled = binding.ratingBar.rating > 0
        binding.ratingBar.setOnRatingChangeListener { _, rating ->
            binding.rateSubmit.isEnabled = rating > 0
        }
        binding.rateSubmit.setOnClickListener {
            rate(binding.ratingBar.rating)
            dismiss()
        }

        builder.setView(binding.root)
    }

    /**
     * Any submitted rating marks the app as rated, but only 4 or more stars open the store, so 3.5
     * just stores the flag.
     */
    fun rate(ratting: Float) {
        prefApp.isRated = true
        if (ratting >= 4) {
            with(requireContext()) {
                try {
                    // The market scheme is tried first; when no activity handles it, the web page
                    // for the same package is opened instead.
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
