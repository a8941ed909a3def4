/*
 * Decodes a response body into one of several phone-verification JSON types, chosen by routeIndex,
 * using the owning client's JSON instance. It then converts the result to a request model tagged
 * with the id of the request that produced the response, and returns it. The network client
 * creates one of these with a fixed index when it posts, and call receives the raw body together
 * with the response.
 */
package app.invoice.network

import app.serialization.JsonHolder
import invoice.InvoiceApiRoute
import invoice.RouteInput
import invoice.json.VerifyPhoneNumberConfirmJson
import invoice.json.VerifyPhoneNumberJson
import invoice.json.VerifyPhoneNumberRetryJson
import invoice.json.VerifyPhoneNumberStartJson
import kotlinx.serialization.serializer
import payment.request.RequestContext
import payment.request.VerifyPhoneNumberConfirmRequest
import payment.request.VerifyPhoneNumberRequest
import payment.request.VerifyPhoneNumberRetryRequest
import payment.request.VerifyPhoneNumberStartRequest

internal class InvoiceApiRouter(
    val owner: InvoiceNetworkClient,
    // Selects the response type the body is decoded into
    val routeIndex: Int,
) : InvoiceApiRoute {

    /**
     * Each branch casts owner.json to JsonHolder to reach the underlying serializer. If the
     * client's json is not a JsonHolder, this call fails with a ClassCastException.
     */
    override fun call(input: RouteInput): Any? {
        // Indices 0, 1 and 3 all decode VerifyPhoneNumberStartJson, and 4 decodes the retry form.
        // For example, routeIndex 2 decodes the body as VerifyPhoneNumberJson and returns a
        // VerifyPhoneNumberRequest.
        return when (routeIndex) {
            0 -> with((owner.json as JsonHolder).json) {
                decodeFromString(serializersModule.serializer<VerifyPhoneNumberStartJson>(), input.body)
            }.toModel(RequestContext(input.response.request.id)) as VerifyPhoneNumberStartRequest

            1 -> with((owner.json as JsonHolder).json) {
                decodeFromString(serializersModule.serializer<VerifyPhoneNumberStartJson>(), input.body)
            }.toModel(RequestContext(input.response.request.id)) as VerifyPhoneNumberStartRequest

            2 -> with((owner.json as JsonHolder).json) {
                decodeFromString(serializersModule.serializer<VerifyPhoneNumberJson>(), input.body)
            }.toModel(RequestContext(input.response.request.id)) as VerifyPhoneNumberRequest

            3 -> with((owner.json as JsonHolder).json) {
                decodeFromString(serializersModule.serializer<VerifyPhoneNumberStartJson>(), input.body)
            }.toModel(RequestContext(input.response.request.id)) as VerifyPhoneNumberStartRequest

            4 -> with((owner.json as JsonHolder).json) {
                decodeFromString(serializersModule.serializer<VerifyPhoneNumberRetryJson>(), input.body)
            }.toModel(RequestContext(input.response.request.id)) as VerifyPhoneNumberRetryRequest

            else -> with((owner.json as JsonHolder).json) {
                // Any index outside 0 to 4, including negative ones, lands here and is read as the
                // confirm form.
                decodeFromString(serializersModule.serializer<VerifyPhoneNumberConfirmJson>(), input.body)
            }.toModel(RequestContext(input.response.request.id)) as VerifyPhoneNumberConfirmRequest
        }
    }
}
