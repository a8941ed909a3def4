/*
 * A non-cancelable dialog asks how to handle files that already exist. OK passes the binding to
 * ConflictDialogListener with id 0, which posts the "conflict_strategy" result. When showSkip is
 * false, the Skip option is hidden and Overwrite is preselected.
 */
package app.rename

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.gallery.MediaUtils
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogCopyConflictStrategyBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import dialogs.DialogClickListener

class CopyConflictDialogFragment : HiltFragmentBaseA() {

    companion object {
        /** Asks how to handle existing files; Skip is offered for copies only. */
        fun showMessage(fragmentManager: FragmentManager, isCopy: Boolean, messageRes: Int) {
            CopyConflictDialogFragment().apply {
                arguments = bundleOf("showSkip" to isCopy, "titleRes" to messageRes)
            }.show(fragmentManager, "copy_conflict")
        }
    }

    /**
     * Skip is shown when no "showSkip" argument was given.
     */
    private val showSkip by argument(true)

    private val titleRes by int()

    override fun onResume() {
        // The dim is set before super.onResume so the heavy backdrop is in place as the dialog
        // resumes.
        dialog?.window?.setDimAmount(0.95f)
        super.onResume()
    }


    override fun configureDialog(builder: DialogBuilder) {
        // Back presses and outside taps cannot close it, so OK and Cancel are the only ways out.
        isCancelable = false
        MediaUtils.resetImmersive(requireActivity())
        val binding = DialogCopyConflictStrategyBinding.inflate(layoutInflater)
        binding.skip.visibility = if (showSkip) View.VISIBLE else View.GONE

        binding.text.setText(titleRes)
        // Preselecting Overwrite keeps OK with no choice from reaching the listener's Skip
        // fallback.
        if (!showSkip) {
            binding.strategyGroup.check(R.id.overwrite)
        }

        // Cancel goes to DialogClickListener with id 2; this class posts no strategy result for
        // it.
        builder
            .setView(binding.root)
            .setPositiveButton(R.string.ok, ConflictDialogListener(binding, 0, this))
            .setNegativeButton(R.string.cancel, DialogClickListener(2, this))
    }

}
