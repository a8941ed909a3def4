/*
 * Maps each adjustment button's key to an action. Most keys run ActionFunction through the
 * thumbCache throttle. Key 3 triggers back navigation, and key 4 applies the throttle interval
 * inline before running an AdjustmentControllerAction.
 */
package editor

import android.view.View

/**
 * Click listener for the adjustment fragment's buttons, the action is chosen by key
 */
internal class ToolbarClickListener(
    private val callback: AdjustmentFragment, private val key: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (key) {
            // Keys 0, 1 and 2 pass ActionFunction codes 1, 0 and 3; these differ from the keys
            // themselves.
            0 -> callback.thumbCache.throttle(ActionFunction(callback, 1))

            1 -> callback.thumbCache.throttle(ActionFunction(callback, 0))

            2 -> callback.thumbCache.throttle(ActionFunction(callback, 3))

            // Goes through the back dispatcher, so registered callbacks handle it before the
            // activity does.
            FLAG_CLOSE -> callback.requireActivity().onBackPressedDispatcher.onBackPressed()

            // With an interval of 500 and lastTime 1000, a click at 1400 is ignored and one at
            // 1600 runs and sets lastTime. A gap exactly equal to the interval is ignored.
            4 -> {
                val throttle = callback.thumbCache
                val currentTimeMillis = System.currentTimeMillis()
                // Ignore clicks that come faster than the throttle interval
                if (currentTimeMillis - throttle.lastTime > throttle.interval) {
                    throttle.lastTime = currentTimeMillis
                    callback.withBinding(AdjustmentControllerAction(callback, 0))
                }
            }

            else -> callback.thumbCache.throttle(ActionFunction(callback, 2))
        }
    }

    companion object {
        const val FLAG_CLOSE: Int = 3
    }
}
