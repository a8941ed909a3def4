package app.gallery2

import android.content.Intent
import android.view.animation.LinearInterpolator
import app.actions.BooleanBindingAction
import app.listeners.RefClickAction
import renmero.items.Media
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.databinding.DialogAudioBinding
import com.google.android.gms.internal.measurement.a4_2

/**
 * The type of p1 depends on kind: Boolean for 0, DialogAudioBinding for 1 and else, Intent for 2.
 * Any other type throws ClassCastException.
 */
internal class AudioDialogAction(
    private val owner: AudioDialogFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                owner.dispatch(BooleanBindingAction(p1 as Boolean, 6, owner))
            }

            1 -> {
                // With speedAudio 1.0 the cover turns 3600 degrees (ten turns) in 50 s; adding the
                // current rotation continues from the present angle instead of snapping back to
                // zero.
                val bindingAudio = p1 as DialogAudioBinding
                // Spins the cover linearly over 50 seconds, scaled by the playback speed
                val animator = bindingAudio.coverBox.animate()
                    .setInterpolator(LinearInterpolator())
                    .setDuration(50000L)
                    .rotation(owner.getPrefAudioPlayer().speedAudio * 3600f + bindingAudio.coverBox.rotation)
                    .withEndAction(androidx.fragment.app.k_2(22, owner))
                owner.coverAnimator = animator
                animator?.start()
            }

            2 -> {
                val intent = p1 as Intent
                val media = Media.fromJson(intent)
                // A null result from fromJson means the intent is ignored.
                if (media != null) owner.updateMedia(media)
            }

            else -> {
                val bindingAudio = p1 as DialogAudioBinding
                bindingAudio.info.isSelected = true
                bindingAudio.speed.setOnClickListener(PlayerControlsListener(owner, 0))
                bindingAudio.fav.setOnClickListener(PlayerControlsListener(owner, 1))
                // Only the icon changes in trash mode; the click listener is the same.
                if (owner.isTrash()) bindingAudio.more.setImageResource(R.drawable.ic_delete)
                bindingAudio.more.setOnClickListener(PlayerControlsListener(owner, 2))
                bindingAudio.play.setOnClickListener(PlayerControlsListener(owner, 3))
                bindingAudio.next.setOnClickListener(PlayerControlsListener(owner, 4))
                bindingAudio.prev.setOnClickListener(PlayerControlsListener(owner, 5))
                // The slider value is truncated to Long before formatting, so fractions are
                // dropped.
                bindingAudio.seekBar.setLabelFormatter { it.toLong().durationToString() }
                bindingAudio.seekBar.addOnChangeListener(SeekBarChangeListener(owner))
                // Shared state captured by the repeat-mode click handler
                val job = kotlin.jvm.internal.x_2()
                bindingAudio.repeatMode.setOnClickListener(RefClickAction(job, 7, owner))
                // Restores the last opened audio; when there is none, nothing is bound.
                val lastMedia = owner.getPrefOpenMediasAudio().last
                if (lastMedia != null) {
                    owner.dispatch(BindMediaAction(lastMedia, owner))
                    val currentPositionMls = lastMedia.currentPositionMls
                    // The binding may be null, and then the text and seek bar are left untouched.
                    val audioBinding = owner.binding as DialogAudioBinding?
                    if (audioBinding != null) with(audioBinding) {
                        currentDuration.text = currentPositionMls.durationToString()
                        // The seek bar is set from the saved position only when no auto-play is
                        // pending.
                        if (!owner.autoPlayPending) a4_2.w(
                            seekBar,
                            lastMedia.duration,
                            currentPositionMls
                        )
                    }
                }
            }
        }
    }
}
