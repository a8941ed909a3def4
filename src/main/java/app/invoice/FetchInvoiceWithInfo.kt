/*
 * Fetches an invoice and asks for its extended info by adding all_info=true and
 * time_to_get_ext_info=10 after the device-info query. The call goes through requestWithTimeout
 * with the default reducer and InvoiceApiRouter code 3.
 */
package app.invoice

import app.invoice.network.InvoiceApiConstants
import app.invoice.network.InvoiceApiRouter
import app.payment.model.Invoice
import app.subscriptions.DeeplinkLogMessage
import app.tracing.b3.ReducerFunction
import app.ui.CompatHelper
import params.CompareUtils

internal suspend fun InvoiceDetailsRepository.fetchInvoiceWithInfo(invoiceId: String): Result<Invoice> {
    val client = this.client
    CompatHelper.recordMessageChecked(client.logger, DeeplinkLogMessage(invoiceId, 8))
    val deviceInfo = client.createDeviceInfo()
    // The device info becomes key=value pairs joined by ampersands and goes first in the query.
    val query = CompatHelper.joinWithAmpersand(CompareUtils.toQueryParameters(deviceInfo))
    // The 10L timeout matches the time_to_get_ext_info=10 value sent in the query.
    return client.networkClient.requestWithTimeout(
        "smartpay/v1/invoices/$invoiceId?$query&all_info=true&time_to_get_ext_info=10",
        ReducerFunction.defaultReducer,
        InvoiceApiConstants.invoiceType,
        10L,
        InvoiceApiRouter(client, 3)
    )
}
