/*
 * Requests an invoice with inv_status set to the EXECUTED status name and a wait value after the
 * device-info query. The same wait value is passed as the request timeout, and the call goes
 * through InvoiceApiRouter code 1.
 */
package app.invoice

import app.dispatch.DispatchingSupplier
import app.invoice.network.InvoiceApiConstants
import app.invoice.network.InvoiceApiRouter
import app.payment.model.Invoice
import app.tracing.b3.ReducerFunction
import app.ui.CompatHelper
import params.CompareUtils
import welritec.domain.InvoiceStatus

internal suspend fun InvoiceRepository.waitForStatus(
    invoiceId: String,
    timeoutSeconds: Long?
): Result<Invoice> {
    val client = this.client
    val status = InvoiceStatus.EXECUTED.statusName()
    CompatHelper.recordMessageChecked(client.logger, DispatchingSupplier(invoiceId, 14, status))

    // A null timeout falls back to 30, so the query then carries wait=30 and the request timeout
    // is 30L.
    val effectiveWait = timeoutSeconds ?: 30L
    val deviceInfo = client.createDeviceInfo()
    val urlParametersText = "inv_status=$status&wait=$effectiveWait"
    val deviceInfoPart = CompatHelper.joinWithAmpersand(CompareUtils.toQueryParameters(deviceInfo))

    // The resulting URL has the form invoices/<id>?<device info>&inv_status=<name>&wait=<n>.
    return client.networkClient.requestWithTimeout(
        "smartpay/v1/invoices/$invoiceId?$deviceInfoPart&$urlParametersText",
        ReducerFunction.defaultReducer,
        InvoiceApiConstants.invoiceType,
        effectiveWait,
        InvoiceApiRouter(client, 1)
    )
}
