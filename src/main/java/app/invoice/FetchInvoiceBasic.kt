/*
 * Requests one invoice by id from the smartpay invoices endpoint. It logs the id first and appends
 * the client's device info as query parameters. The reply is handled with
 * InvoiceApiConstants.invoiceType and InvoiceApiRouter code 0.
 */
package app.invoice

import app.invoice.network.InvoiceApiConstants
import app.invoice.network.InvoiceApiRouter
import app.payment.model.Invoice
import app.subscriptions.DeeplinkLogMessage
import app.ui.CompatHelper
import invoice.NetworkClient
import params.CompareUtils

internal suspend fun InvoiceDetailsRepository.fetchInvoiceBasic(invoiceId: String): Result<Invoice> {
    val client = this.client
    // Log code 9 sets this apart from the all-info fetch, which logs with code 8.
    CompatHelper.recordMessageChecked(client.logger, DeeplinkLogMessage(invoiceId, 9))
    return NetworkClient.request(
        client.networkClient,
        "smartpay/v1/invoices/$invoiceId?${CompatHelper.joinWithAmpersand(CompareUtils.toQueryParameters(client.createDeviceInfo()))}",
        InvoiceApiConstants.invoiceType,
        InvoiceApiRouter(client, 0)
    )
}
