/*
 * Callable that applies a numeric value to a WelritecButton, with classId choosing which of four
 * static helpers receives it.
 */
package welritec.ui

import com.obvator.welritec.paylibnative.ui.common.view.WelritecButton

class ButtonPropertyUpdater(private val button: WelritecButton, private val classId: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (classId) {
            0 -> {
                // The value is cast to Number, so a non-numeric value throws ClassCastException.
                // Class 0 and unlisted classes set a float alpha; classes 1 and 2 pass a truncated
                // Int.
                WelritecButton.r(button).alpha = (value as Number).toFloat()
            }
            1 -> {
                WelritecButton.n(button, (value as Number).toInt())
            }
            2 -> {
                WelritecButton.s(button, (value as Number).toInt())
            }
            else -> {
                WelritecButton.m(button).alpha = (value as Number).toFloat()
            }
        }
    }
}
