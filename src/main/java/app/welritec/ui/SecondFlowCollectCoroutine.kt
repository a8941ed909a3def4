/*
 * Feeds each value of the view model's errors flow to StateCollector kind 1.
 */
package app.welritec.ui

class SecondFlowCollectCoroutine(private val fragment: PaymentFragment) {
    suspend operator fun invoke() {
        fragment.getViewModel().errors.collect(StateCollector(fragment, 1))
    }
}
