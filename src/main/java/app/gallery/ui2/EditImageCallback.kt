/*
 * Handles the two ways the image editor screen closes, chosen by kind. Kind 0 acts as a back
 * press; any other value shows a saved-file toast naming the current path and finishes. It is
 * shaped as a function so it can be handed to callers that expect a callback, such as the
 * interstitial ad loader, and its argument is ignored.
 */
package app.gallery.ui2

import android.view.View
import android.widget.Toast
import com.easy.apps.garbebex.R
import com.easy.apps.garbebex.activity.EditImageActivity
import com.easy.apps.garbebex.databinding.ActivityEditImageBinding
import com.easy.apps.garbebex.databinding.FragmentEditImgHomeBinding
import editor.EditImgHomeFragment
import toast.ToastHelper

class EditImageCallback(
    private val activity: EditImageActivity,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val activity = activity
        when (kind) {
            0 -> {
                // If a fragment was popped off the back stack, the press is consumed there. Only
                // when nothing was popped does the screen consider closing.
                if (!activity.supportFragmentManager.popBackStackImmediate()) {
                    // The home fragment lookup is wrapped because the container may not hold an
                    // EditImgHomeFragment. A failure is logged and treated as no fragment, so
                    // closing still proceeds.
                    val fragment = try {
                        (activity.viewBinding as ActivityEditImageBinding)
                            .fragmentContainer.getFragment<EditImgHomeFragment>()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (fragment != null) {
                        val isScaled = fragment.binding?.let { it as FragmentEditImgHomeBinding }
                            ?.subSampleImage?.unscale()
                        // The first back press only resets the zoom
                        if (isScaled == true) {
                            return Unit
                        }
                    }
                    // With currentVersion 0, the preview is made visible over the subsampled image
                    // before the transition-based exit. Any other version finishes without the
                    // transition.
                    if (activity.currentVersion == 0) {
                        fragment?.binding?.let { it as FragmentEditImgHomeBinding }
                            ?.apply {
                                preview.alpha = 1f
                                preview.visibility = View.VISIBLE
                                subSampleImage.alpha = 0f
                            }
                        activity.finishAfterTransition()
                    } else {
                        activity.finish()
                    }
                }
            }

            else -> {
                ToastHelper.makeText(
                    activity,
                    activity.resources.getString(
                        R.string.msg_changed_file_saved,
                        activity.currentPath
                    ),
                    Toast.LENGTH_SHORT
                ).show()
                activity.finish()
            }
        }
        return Unit
    }

}
