/*
 * Handles the audio dialog's control buttons, with the action code picking the button: 0 cycles
 * speed, 1 toggles favourite or restores, 2 opens the menu or the trash warning, 3 plays or
 * pauses, 4 skips to next, and any other code goes to previous. All state comes from the owner
 * fragment.
 */
package app.gallery2

import android.view.View
import app.gallery.delete.TrashWarningDialog
import app.gallery.hiltalt.RestoreDialogFragment

class PlayerControlsListener(val owner: AudioDialogFragment, val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        with(owner) {
            when (action) {
                0 -> {
                    prefPlayer.speedAudio = when (prefPlayer.speedAudio) {
                        // Speeds cycle 0.5, 1, 1.5, 2 and back to 0.5, and any other stored value
                        // resets to 0.5.
                        0.5f -> 1f; 1f -> 1.5f; 1.5f -> 2f; else -> 0.5f
                    }
                    playbackController?.setSpeed(prefPlayer.speedAudio)
                }
                1 -> {
                    if (isTrash) RestoreDialogFragment.show(parentFragmentManager, true)
                    else prefOpenMediasAudio.last?.let { audio ->
                        if (prefFavoriteMediaCache.isFav(audio)) prefFavoriteMediaCache.remove(audio)
                        else prefFavoriteMediaCache.addFav(audio)
                        // Refreshes the favourite icon for the audio just toggled.
                        useVB(AudioDialogBinder(owner, audio))
                    }
                }
                2 -> {
                    if (isTrash) TrashWarningDialog.show(parentFragmentManager, true)
                    else prefOpenMediasAudio.last?.let {
                        DialogType.showMediaMenu(it, parentFragmentManager)
                    }
                }
                3 -> {
                    // A null status counts as paused, so the press plays.
                    val isPlaying = playbackViewModel?.status?.value == true
                    playbackController?.apply { if (isPlaying) pause() else play() }
                }
                4 -> playbackController?.next()
                else -> playbackController?.previous()
            }
        }
    }
}
