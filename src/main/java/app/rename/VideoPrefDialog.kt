/*
 * Shows seven switches for video playback options, one per stored preference value. onAttach pulls
 * both preference objects from the application's component. configureDialog then copies each
 * stored value into its switch before wiring a ToggleListener whose index picks the matching
 * preference. OK is handled by DialogClickListener with index 4.
 */
package app.rename

import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import android.content.Context
import app.di3.AppComponent2
import app.gallery.BaseAlertDialogFragment
import app.gallery.dpToPixel
import dagger.hilt.internal.GeneratedComponentManager
import renmero.prefs.PrefPlayer
import renmero.prefs.PrefVideo
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogVideoPrefBinding
import dagger.hilt.android.AndroidEntryPoint
import dialogs.DialogClickListener
import javax.inject.Inject

@AndroidEntryPoint
class VideoPrefDialog : BaseAlertDialogFragment() {
    @Inject
    lateinit var prefVideo: PrefVideo

    @Inject
    lateinit var prefPlayer: PrefPlayer

    /** Fills the two preferences from the app component (no generated Hilt base for this dialog). */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Requires the application context to be a Hilt generated component manager whose
        // component is AppComponent2; otherwise the casts throw.
        val component = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent2
        prefVideo = component.prefVideoProvider.get() as PrefVideo
        prefPlayer = component.playerPrefProvider.get() as PrefPlayer
    }

    override fun configureDialog(builder: DialogBuilder) {
        val binding = DialogVideoPrefBinding.inflate(layoutInflater)

        // Each value is set before its listener is attached, so the initial check does not write
        // the same value straight back.
        binding.autoPlaying.isChecked = prefPlayer.autoPlayVideo
        binding.autoPlaying.setOnCheckedChangeListener(ToggleListener(this, 0))

        binding.playPause.isChecked = prefVideo.gestureCenterDoubleClick
        binding.playPause.setOnCheckedChangeListener(ToggleListener(this, 1))

        binding.seeking.isChecked = prefVideo.gestureSeeking
        binding.seeking.setOnCheckedChangeListener(ToggleListener(this, 2))

        binding.volume.isChecked = prefVideo.gestureVolume
        binding.volume.setOnCheckedChangeListener(ToggleListener(this, 3))

        binding.brightness.isChecked = prefVideo.gestureBrightness
        binding.brightness.setOnCheckedChangeListener(ToggleListener(this, 4))

        binding.fastForward.isChecked = prefVideo.gestureFastForward
        binding.fastForward.setOnCheckedChangeListener(ToggleListener(this, 5))

        binding.fastBackward.isChecked = prefVideo.gestureFastBackward
        // Index 6 has no branch of its own and reaches the fast-backward default case.
        binding.fastBackward.setOnCheckedChangeListener(ToggleListener(this, 6))

        with(builder) {
            // Only the start and end insets are narrowed, to 4dp.
            setBackgroundInsetStart(requireContext().dpToPixel(4))
            setBackgroundInsetEnd(requireContext().dpToPixel(4))
            setPositiveButton(R.string.ok, DialogClickListener(4, this@VideoPrefDialog))
            setTitle(R.string.video_pref)
            setView(binding.root)
        }
    }
}
