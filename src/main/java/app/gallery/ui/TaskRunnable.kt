package app.gallery.ui

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.ui.PlayerView
import renmero.subscaleview.SubsamplingScaleImageView
import com.easy.apps.garbebex.activity.ImageActivity
import com.easy.apps.garbebex.activity.action_view.ActionViewVideoActivity
import com.easy.apps.garbebex.activity.main.MainActivity
import com.easy.apps.garbebex.databinding.ActivityMainBinding
import com.easy.apps.garbebex.databinding.FragmentEditImgFilterBinding

/**
 * Runs one of several fixed actions chosen by taskType. Each branch casts payload to the type it
 * needs, so a mismatched pair throws ClassCastException. Any taskType above 27 falls to the last
 * branch and needs a MainActivity. Library kinds and the unused kind 1 are in TaskRunnableLibraryKinds
 * (out of the build).
 */
class TaskRunnable(val taskType: Int, val payload: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (taskType) {
            0 -> (payload as SubsamplingScaleImageView).unscale()
            2 -> (payload as AppCompatImageView).visibility = View.GONE
            3 -> (payload as FragmentEditImgFilterBinding).targetImage.visibility = View.VISIBLE
            6 -> (payload as PlayerView).invalidate()
            24 -> (payload as Function0<Unit>).invoke()
            26 -> (payload as ImageActivity).let { task ->
                task.pageChangeCallback.onPageSelected(task.viewPager.currentItem)
            }
            27 -> (payload as ActionViewVideoActivity).let { task ->
                task.viewBinding.topBar.setVisibility(View.GONE)
            }
            else -> (payload as MainActivity).let { task ->
                (task.binding() as ActivityMainBinding).apply { typesBox.setVisibility(View.GONE) }
            }
        }
    }

    /**
     * A bare lambda always runs as type 24.
     */
    constructor(payload: () -> Unit) : this(24, payload)
}
