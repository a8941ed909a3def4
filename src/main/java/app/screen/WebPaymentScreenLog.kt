/*
 * Builds the debug message for showWebPayment from its two flags, only when the logger invokes it.
 */
package app.screen

internal class WebPaymentScreenLog(
    private val isCardShouldBeSaved: Boolean,
    private val isBackEnabled: Boolean
) : Function0<Any> {
    override fun invoke(): Any {
        return "pushWebPaymentScreen isCardShouldBeSaved($isCardShouldBeSaved) isBackEnabled($isBackEnabled)"
    }
}
