/*
 * Runs one backend call for a given path: it builds the request, sends it, repeats it after an
 * authorization failure, then turns the HTTP status and the body's error code into either the
 * parsed response or a thrown failure. Both attempts reuse the same request object and ids, so
 * every thrown failure carries the one trace id of the whole call.
 */
package invoice

import com.google.android.gms.internal.measurement.a4_2
import com.obvator.welritec.paylibpayment.api.domain.entity.error.WelriTecBackendFailure
import paymentmodel.ErrorDetailsOwner
import app.payment.model.ServiceKind
import responses.BaseResponse
import responses.DetailedResponse
import responses.ErrorResponse
import app.tracing.b3.B3Propagation

/**
 * Sends one request to the configured or fallback host, repeats it once on an auth failure, and
 * maps the final result to a response or a WelriTecBackendFailure.
 */
internal class AuthorizedInvoiceRequest internal constructor(
    private val builder: (InvoiceRequest) -> InvoiceRequest,
    private val client: NetworkClient,
    private val path: String,
    private val context: ServiceKind,
    private val timeout: Long?,
    private val transformer: ResponseTransformer
) : suspend () -> BaseResponse {

    override suspend fun invoke(): BaseResponse {
        // Fresh ids are made on each invoke; they are attached to the request and passed into
        // every thrown failure.
        val requestIds = B3Propagation(a4_2.a(32), a4_2.a(16))
        val factory = client.dependencies.requestBuilderFactory
        val initialRequest = InvoiceRequest(
            factory.configProvider.get(),
            factory.loggerFactoryProvider.get()
        )
        val hostConfig = client.hostConfig
        // Base URL choice: with no hostConfig the market host is used, with hostConfig but no
        // settings the default store URL is used, and a blank baseUrl also falls back to the
        // market host. The path is appended to whichever URL wins.
        val configuredUrl: String? = if (hostConfig != null) {
            val settingsState = hostConfig.settingsStore.state
            val settings = synchronized(settingsState) { settingsState.settings }
            settings?.baseUrl ?: "https://api.example:8443/store/mobile/"
        } else {
            null
        }
        initialRequest.url = (if (configuredUrl == null || configuredUrl.isBlank()) {
            "https://market.example/"
        } else {
            configuredUrl
        }) + path
        val request = builder(initialRequest)
        request.attachIds(requestIds)
        request.timeout = timeout

        var result = client.executeRequest(requestIds, request)
        var response: BaseResponse = client.parseResponse(requestIds, result, transformer)
        val firstStatus = result.response.code
        val firstErrorCode = (response as? DetailedResponse)?.error?.code
        // A retry is triggered by HTTP 401 or 403, or by body error code 511 or 5; there is at
        // most one retry.
        if (firstStatus == 401 || firstStatus == 403 || firstErrorCode == 511 || firstErrorCode == 5) {
            // Authorization failed: remember the cause and repeat the request once
            client.authState.reportCause(ErrorCause.AUTHORIZATION_ERROR)
            result = client.executeRequest(requestIds, request)
            response = client.parseResponse(requestIds, result, transformer)
        }
        val errorCode = (response as? DetailedResponse)?.error?.code
        // This is checked before the status, so body code 511 or 5 after the retry throws even
        // when the status is 200.
        if (errorCode == 511 || errorCode == 5) {
            throw WelriTecBackendFailure.AuthError(
                null,
                null,
                request.url.toString(),
                requestIds.traceId,
                "Auth error from WelriTec api"
            )
        }

        val status = result.response.code
        if (status == 200) {
            return response
        }
        // Final status mapping: 200 returns, 500 to 600 give ServerError, 400 and 404 give
        // ClientError, 401 and 403 give AuthError with the status, and anything else, such as 302
        // or 409, gives UnspecifiedError.
        if (status != 401 && status != 403) {
            if (status in 500..600) {
                throw WelriTecBackendFailure.ServerError(
                    status,
                    result.response.message,
                    result.request.url,
                    (response as? ErrorResponse)?.errorMessage,
                    (response as? ErrorResponse)?.code,
                    requestIds.traceId,
                    (response as? ErrorDetailsOwner)?.errorDetails()
                )
            }
            if (status != 400 && status != 404) {
                throw WelriTecBackendFailure.UnspecifiedError(
                    status,
                    result.response.message,
                    result.request.url,
                    requestIds.traceId
                )
            }
            throw WelriTecBackendFailure.ClientError(
                status,
                result.response.message,
                result.request.url,
                (response as? ErrorResponse)?.errorMessage,
                (response as? ErrorResponse)?.code,
                requestIds.traceId,
                (response as? ErrorDetailsOwner)?.errorDetails()
            )
        }
        throw WelriTecBackendFailure.AuthError(
            status,
            result.response.message,
            result.request.url,
            requestIds.traceId
        )
    }

}
