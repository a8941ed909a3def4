/*
 * Fetches the SBP bank member list with a GET to a fixed URL, without the configured host, the
 * authorization retry or the status mapping that AuthorizedInvoiceRequest applies.
 */
package invoice

import com.google.android.gms.internal.measurement.a4_2
import com.obvator.welritec.paylibpayment.api.domain.entity.error.WelritecException
import net.jalvovia.HttpMethod
import responses.BaseResponse
import app.tracing.b3.B3Propagation

internal class SbpBankListRequest internal constructor(
    private val client: NetworkClient,
    private val transformer: ResponseTransformer
) : suspend () -> BaseResponse {

    override suspend fun invoke(): BaseResponse {
        // These ids are attached to the request before it is sent, so the outgoing call and any
        // WelritecException share one trace id.
        val requestIds = B3Propagation(a4_2.a(32), a4_2.a(16))
        val factory = client.dependencies.requestBuilderFactory
        val request = InvoiceRequest(
            factory.configProvider.get(),
            factory.loggerFactoryProvider.get()
        )
        request.url = "https://qr.nspk.ru/proxyapp/c2bmembers.json"
        request.method = HttpMethod.GET
        request.attachIds(requestIds)
        try {
            // No status check happens here; the executed result goes straight to parseResponse.
            return client.parseResponse(requestIds, client.execute(request), transformer)
        } catch (e: Exception) {
            // Every failure, from execution or parsing, is reported with its request, then
            // rethrown as WelritecException carrying the trace id.
            client.errorReporter.report(request, e)
            throw WelritecException(e.message, requestIds.traceId, e)
        }
    }

}
