/*
 * Dialog fragment that renames the cluster passed in the "cluster" argument. It pre-fills the
 * field with the current name and runs RenameClusterCoroutine when the user confirms. The renaming
 * flag it shares with that coroutine blocks repeat taps and cancel until the name is rejected or
 * the dialog closes.
 */
package app.rename

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.gallery.lockActivityOrientation
import app.gallery.requestFocusWhenReady
import renmero.items.Cluster
import renmero.repo.pref_media_cache.PrefCluster
import com.easy.apps.garbebex.databinding.DialogNameBinding
import kotlinx.coroutines.launch
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import analytics.CodecSession

class RenameClusterDialog : HiltClusterFragment() {

    /**
     * Throws if the "cluster" argument is absent or Cluster.from returns null.
     */
    val cluster by lazy {
        Cluster.from(requireArguments().getString("cluster"))!!
    }
    val binding by lazy {
        DialogNameBinding.inflate(layoutInflater)
    }

    /**
     * RenameClusterCoroutine reads this, so it must be set before the user confirms.
     */
    lateinit var prefCluster: PrefCluster

    lateinit var nameValidator: CodecSession

    var renaming = false

    override fun configureDialog(builder: DialogBuilder) {
        binding.editText.setText(cluster.name)
        binding.editText.requestFocusWhenReady(requireActivity())
        binding.positive.setOnClickListener {
            if (!renaming) {
                renaming = true
                // While renaming, the dialog cannot be cancelled, both buttons are disabled and
                // the spinner replaces the label. The orientation lock is lifted later by the
                // coroutine.
                isCancelable = false
                binding.cancel.isEnabled = false
                binding.positive.isEnabled = false
                binding.progressBar.visibility = View.VISIBLE
                binding.positive.text = ""
                val name = binding.editText.text.toString()
                requireActivity().lockActivityOrientation()
                lifecycleScope.launch {
                    RenameClusterCoroutine(this@RenameClusterDialog, name).invoke()
                }
            }
        }
        binding.cancel.setOnClickListener {
            if (!renaming)
                dismiss()
        }
        builder.setView(binding.root)
    }
}
