/*
 * Runs one of several audio dialog callbacks, chosen by kind, and casts the untyped argument to
 * the type that kind expects. Kind 0 reacts to a play-state flag, kind 1 starts the cover rotation
 * and re-arms itself when it ends, and kind 2 removes the media described by an intent. Any other
 * kind wires the dialog controls and restores the last opened track. The rotation animator is
 * stored on the owner so the play-state branch can cancel it. An argument of the wrong type for
 * the kind throws ClassCastException.
 */
package app.gallery2

import android.content.Intent
import android.view.animation.LinearInterpolator
import android.widget.Toast
import app.gallery.formatDuration
import app.inject.ClickDispatcher
import kotlin.jvm.internal.Ref
import renmero.items.Media
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogAudioBinding

internal class AudioDialogAction(
    private val owner: AudioDialogFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Playing shows the pause button and spins the cover; paused shows play and stops it.
                val playing = p1 as Boolean
                owner.useVB {
                    val binding = it as DialogAudioBinding
                    binding.play.setImageResource(if (playing) R.drawable.ic_pause else R.drawable.ic_play)
                    // Cancelling on pause also ends the spin chain, because a ViewPropertyAnimator
                    // runs its end action only when the animation finishes normally.
                    if (playing) AudioDialogAction(owner, 1).invoke(binding)
                    else owner.slideAnimator?.cancel()
                }
            }

            1 -> {
                val bindingAudio = p1 as DialogAudioBinding
                // Spins the cover linearly over 50 seconds, scaled by the playback speed
                val animator = bindingAudio.coverBox.animate()
                    .setInterpolator(LinearInterpolator())
                    .setDuration(50000L)
                    .rotation(owner.prefPlayer.speedAudio * 3600f + bindingAudio.coverBox.rotation)
                    // When a turn series ends the cover keeps spinning.
                    .withEndAction { owner.useVB(AudioDialogAction(owner, 1)) }
                // Storing the animator lets kind 0 cancel it. Example: speed 1.0 targets 3600
                // degrees past the current angle, which is ten turns in 50 s; speed 1.5 gives
                // fifteen turns. Adding the current rotation makes each series start where the
                // last one stopped.
                owner.slideAnimator = animator
                animator?.start()
            }

            2 -> {
                val intent = p1 as Intent
                val media = Media.fromJson(intent)
                // An intent that does not parse into a Media is ignored.
                if (media != null) owner.onMediaDeleted(media)
            }

            else -> {
                val bindingAudio = p1 as DialogAudioBinding
                bindingAudio.info.isSelected = true
                // PlayerControlsListener kinds 0 to 5 go to speed, favourite, more, play, next and
                // previous, in that order.
                bindingAudio.speed.setOnClickListener(PlayerControlsListener(owner, 0))
                bindingAudio.fav.setOnClickListener(PlayerControlsListener(owner, 1))
                // In trash mode only the icon changes; the button still gets listener kind 2.
                if (owner.isTrash) bindingAudio.more.setImageResource(R.drawable.ic_delete)
                bindingAudio.more.setOnClickListener(PlayerControlsListener(owner, 2))
                bindingAudio.play.setOnClickListener(PlayerControlsListener(owner, 3))
                bindingAudio.next.setOnClickListener(PlayerControlsListener(owner, 4))
                bindingAudio.prev.setOnClickListener(PlayerControlsListener(owner, 5))
                bindingAudio.seekBar.setLabelFormatter { formatDuration(it.toLong()) }
                bindingAudio.seekBar.addOnSliderTouchListener(SeekBarChangeListener(owner))
                // Shared state captured by the repeat-mode click handler
                val job = Ref.ObjectRef<Toast?>()
                bindingAudio.repeatMode.setOnClickListener(ClickDispatcher(job, 7, owner))
                val lastMedia = owner.prefOpenMediasAudio.last
                // With no saved media the controls stay wired, but nothing is bound or restored.
                if (lastMedia != null) {
                    owner.useVB(AudioDialogBinder(lastMedia, owner))
                    val currentPositionMls = lastMedia.currentPositionMls
                    // The binding is read after AudioDialogBinder has run and may be null, and
                    // then the position is not shown.
                    val audioBinding = owner.binding as DialogAudioBinding?
                    if (audioBinding != null) with(audioBinding) {
                        currentDuration.text = formatDuration(currentPositionMls)
                        // While an automatic start is pending, the seek bar is left as it is and
                        // only the position text is updated.
                        if (!owner.autoPlayPending) seekBar.setProgress(
                            lastMedia.duration,
                            currentPositionMls
                        )
                    }
                }
            }
        }
    }
}
