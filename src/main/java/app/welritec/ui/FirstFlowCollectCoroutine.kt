/*
 * Feeds each value of the view model's events flow to StateCollector kind 0.
 */
package app.welritec.ui

class FirstFlowCollectCoroutine(private val fragment: PaymentFragment) {
    suspend operator fun invoke() {
        fragment.getViewModel().events.collect(StateCollector(fragment, 0))
    }
}
