/*
 * Shows a name-entry dialog whose binding, original name and starting text come from three lazies
 * indexed 0 to 2. configureDialog calls lockCurrentOrientation, pauses any bound player while
 * noting whether it was playing, fills and focuses the editor, and wires the buttons, giving that
 * flag to the positive button's ClickDispatcher. validateName checks names with nameValidator and
 * calls resetProgress to clear busy and reopen the controls on refusal.
 */
package app.rename

import app.gallery.BaseAlertDialogFragment
import android.view.View
import app.inject.ClickDispatcher
import app.playback.PlaybackBinder
import android.content.DialogInterface
import renmero.playback.service.PlaybackService
import analytics.CodecSession
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogNameBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import kotlin.jvm.internal.Ref
import app.gallery.lockCurrentOrientation
import app.gallery.lockFragmentOrientation
import app.gallery.requestFocusWhenReady

class NameDialogFragment : HiltDataFragment() {
    val binding: DialogNameBinding
        get() = bindingLazy.value as DialogNameBinding
    /**
     * The binding getter casts this value, so initializer 0 must yield a DialogNameBinding.
     */
    val bindingLazy: Lazy<Any> = lazy(RenameDialogLazyInitializer(0, this))
    val originalNameLazy: Lazy<Any> = lazy(RenameDialogLazyInitializer(1, this))
    val editorTextLazy: Lazy<Any> = lazy(RenameDialogLazyInitializer(2, this))
    var busy = false
    lateinit var nameValidator: CodecSession

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        lockFragmentOrientation()
        dismiss()
    }

    override fun configureDialog(builder: DialogBuilder) {
        requireActivity().lockCurrentOrientation()
        // Boxed so the pause state found here is carried into the positive-button handler.
        val wasPlaying = Ref.BooleanRef()
        val service = PlaybackService.instance
        if (service != null) {
            (service.binder as PlaybackBinder?)?.run {
                // When a binder exists, playbackRef must hold a player; either !! throws
                // otherwise.
                wasPlaying.element = playbackRef.get()!!.isPlaying()
                playbackRef.get()!!.pause()
            }
        }
        binding.toolbar.setText(R.string.set_name)
        binding.editText.setText(editorTextLazy.value as String)
        binding.editText.requestFocusWhenReady(requireActivity())
        binding.positive.setOnClickListener(ClickDispatcher(this, 3, wasPlaying))
        binding.cancel.setOnClickListener {
            lockFragmentOrientation()
            dismiss()
        }
        builder.setView(binding.root)
    }

    companion object {
        @JvmStatic
        fun resetProgress(dialog: NameDialogFragment) {
            dialog.busy = false
            dialog.isCancelable = true
            dialog.binding.editText.isEnabled = true
            dialog.binding.cancel.isEnabled = true
            dialog.binding.positive.isEnabled = true
            dialog.binding.progressBar.visibility = View.GONE
            dialog.binding.positive.setText(R.string.ok)
        }
    }
}
