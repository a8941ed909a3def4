/*
 * Handles a click on the method selection screen by either navigating back through the router or
 * recording the web payment choice, logging it and starting navigation in the view model's
 * coroutine scope.
 */
package cards

import android.view.View
import androidx.lifecycle.viewModelScope
import app.coroutine.launchTask
import app.payment4.PaymentWay
import app.task.RouterUtils

// Action 0 closes the screen, any other action starts the web payment.
internal class CardClickListener(

	private val fragment: MethodSelectionFragment,

	private val action: Int

): View.OnClickListener {

	override fun onClick(view: View) {
		when (action) {
			0 -> {
				RouterUtils.goBack(fragment.viewModel.router)
			}
			else -> {
				val viewModel = fragment.viewModel
				// The payment way is selected and the event logged before the coroutine is
				// launched, so both happen even if navigation does not finish.
				viewModel.paymentWaySelector.select(PaymentWay.WEBPAY)
				viewModel.analytics.logEvent(app.payment.model3.WebPayClickEvent)
				viewModel.viewModelScope.launchTask(block = NavigateCoroutine(viewModel))
			}
		}
	}
}
