/*
 * Shows an indeterminate spinner with a please-wait text in a transparent, lightly dimmed dialog
 * and holds the activity's current orientation while it exists. onCreate locks the orientation and
 * stores the instance in current. Whichever of dismiss or onDestroy runs first restores the
 * orientation, and both clear current and drop onResumeAction. ShowProgressJob, DismissProgressJob
 * and DialogAction find it by TAG.
 */
package dialogs

import android.app.Dialog
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.animation.ViewUtils
import app.gallery.BaseAlertDialogFragment
import app.gallery.applyActivityOrientation
import app.gallery.lockCurrentOrientation
import com.easy.apps.garbebex.R
import com.google.android.material.progressindicator.CircularProgressIndicator
import java.util.concurrent.atomic.AtomicReference

class ProgressDialogFragment : BaseAlertDialogFragment() {

    /**
     * Runs with this fragment on every onResume until dismiss or onDestroy sets it to null.
     */
    var onResumeAction: ((ProgressDialogFragment) -> Unit)? = null
    /**
     * Despite the name, this is true once the orientation has been restored, so running dismiss
     * and then onDestroy restores it only once.
     */
    private var orientationLocked = false
    /**
     * Defaults to true, so without arguments the dialog cannot be cancelled.
     */
    private var lockBackStack = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null arguments keep the default, but a bundle without the key reads as false and makes
        // the dialog cancelable.
        lockBackStack = arguments?.getBoolean(KEY_LOCK_BACK_STACK) ?: lockBackStack
        current.set(this)
        orientationLocked = false
        requireActivity().lockCurrentOrientation()
    }

    override fun onDestroy() {
        onResumeAction = null
        if (!orientationLocked) {
            orientationLocked = true
            // Reached only when the fragment is destroyed without dismiss having run; the
            // orientation then goes to SCREEN_ORIENTATION_USER instead of
            // applyActivityOrientation.
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER)
        }
        current.set(null)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        onResumeAction?.invoke(this)
    }

    override fun dismiss() {
        onResumeAction = null
        if (!orientationLocked) {
            orientationLocked = true
            requireActivity().applyActivityOrientation()
        }
        // Cleared before super.dismiss, so current stops returning this instance at once.
        current.set(null)
        super.dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside touches can close it only when lock_back_stack was false.
        isCancelable = !lockBackStack

        val builder = AlertDialog.Builder(requireActivity())
        val view = with(requireActivity()) {
            FrameLayout(this).apply {
                id = View.NO_ID
                keepScreenOn = true
                addView(
                    LinearLayout(context).apply {
                        id = View.NO_ID
                        orientation = LinearLayout.VERTICAL
                        setBackgroundResource(R.drawable.background_for_progress_bar)
                        // 16 dp converted to pixels and truncated, so a density of 2.75 gives 44
                        // px.
                        val padding = (16 * context.resources.displayMetrics.density).toInt()
                        setPadding(padding, padding, padding, padding)
                        addView(
                            CircularProgressIndicator(requireActivity()).apply {
                                isIndeterminate = true
                            },
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                            ).apply {
                                gravity = Gravity.CENTER
                                weight = 0f
                            },
                        )
                        addView(
                            TextView(context)
                                .apply {
                                    id = View.NO_ID
                                    ViewUtils.setTextStyle(this, 1)
                                    textSize = 16f
                                    text = context.resources.getString(R.string.please_wait)
                                },
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                            ).apply {
                                gravity = Gravity.CENTER
                                weight = 0f
                                // An 8 dp gap under the spinner, which is 12 px at density 1.5.
                                topMargin = (8 * context.resources.displayMetrics.density).toInt()
                            },
                        )
                    },
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        gravity = Gravity.CENTER
                    },
                )
            }
        }
        val dialog = builder
            .setView(view)
            .create()
        // Dims the screen behind at 0.3, lighter than the 0.91 that DialogAction sets for
        // SaveMediaDialog.
        dialog.window?.setDimAmount(0.3f)
        // The window itself is transparent, so the LinearLayout's progress-bar background is the
        // only visible card.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    companion object {
        /**
         * DialogAction kind 0 looks up the same value as a literal string, so the two must match.
         */
        const val TAG = "progress"
        /**
         * A boolean argument read in onCreate, where false makes the dialog cancelable.
         */
        const val KEY_LOCK_BACK_STACK = "lock_back_stack"

        // instance that is currently created and not yet dismissed
        @JvmField val current = AtomicReference<ProgressDialogFragment?>()
    }
}
