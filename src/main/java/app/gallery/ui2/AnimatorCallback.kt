/*
 * Runs as a posted task that shows or hides the media screen's controls by animating views from
 * the host's binding. Kind 0 brings the controller box, bottom bar and top bar back into view, and
 * any other kind moves them out of view. Each run sets up fresh ViewPropertyAnimator settings on
 * the same views, so the two kinds can be posted one after the other to toggle the controls.
 */
package app.gallery.ui2

import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.easy.apps.garbebex.databinding.ActivityMediaBinding

class AnimatorCallback(
    private val host: MediaActivity,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // Called before any animation starts, so the padding change is in place before the
                // bars move back to translationY 0.
                host.updateLayoutPadding()
                val binding = host.viewBinding
                // heightPx is used only as a duration: 250 ms for the fades and slides below.
                val heightPx = 250L
                binding.controllerBox
                    .animate()
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration(heightPx)
                    .alpha(1f)
                    .start()

                binding.bottomBarFrame!!.animate()
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration(heightPx)
                    .translationY(0f)
                    .start()

                binding.topBar.animate()
                    .setInterpolator(AccelerateInterpolator())
                    .setDuration(200)
                    .alpha(0f)
                    .start()

                binding.topBar.animate()
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration(heightPx)
                    .alpha(1f)
                    .translationY(0f)
                    .start()
            }

            else -> {
                val heightPx = 250L
                val binding = host.viewBinding
                binding.controllerBox
                    .animate()
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration(heightPx)
                    .alpha(0f)
                    .start()

                // Slides the bottom bar down by its own measured height over 350 ms, so a 120 px
                // bar ends at translationY 120, just below where it rests. If the bar hasn't been
                // laid out yet, its height is 0 and it stays where it is.
                binding.bottomBarFrame!!.animate()
                    .setInterpolator(AccelerateInterpolator())
                    .setDuration(350)
                    .translationY((binding.bottomBarFrame!!.height).toFloat())
                    .start()

                binding.topBar.animate()
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration(heightPx)
                    .alpha(0f)
                    .start()

                // Mirrors the bottom bar by moving the top bar up by its own height, so a 96 px
                // bar ends at translationY -96.
                binding.topBar.animate()
                    .setInterpolator(AccelerateInterpolator())
                    .setDuration(300)
                    .translationY(-(binding.topBar.height).toFloat())
                    .start()
            }
        }
    }

}
