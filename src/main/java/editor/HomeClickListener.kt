/*
 * Handles clicks on the edit home screen by action code. Most codes open an editor fragment
 * through showPreview. Code 1 finishes the activity with result code 0, and code 2 opens the
 * paywall activity.
 */
package editor

import android.content.Intent
import android.view.View
import com.easy.apps.garbebex.activity.PaywallActivity

internal class HomeClickListener(
    val fragment: EditImgHomeFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.showPreview(ImageEditFragment(), true)
                return
            }
            1 -> {
                val activity = fragment.editActivity
                // Result code 0 is the value of Activity.RESULT_CANCELED.
                activity.setResult(0)
                activity.finish()
                return
            }
            2 -> {
                fragment.startActivity(Intent(fragment.activity, PaywallActivity::class.java))
                return
            }
            3 -> {
                fragment.showPreview(ImageBoxFragment(), false)
                return
            }
            4 -> {
                fragment.showPreview(DrawEditFragment(), false)
                return
            }
            5 -> {
                fragment.showPreview(FilterFragment(), true)
                return
            }
            else -> {
                fragment.showPreview(AdjustmentFragment(), true)
                return
            }
        }
    }
}
