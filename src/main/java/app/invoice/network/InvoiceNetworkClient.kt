/*
 * Builds and posts a payment request for an invoice. sendInvoicePayment gathers device details
 * through createDeviceInfo and reads the light-mode settings from the encoder's config. It turns
 * the chosen PaymentOption into a list of payment method items plus a few option-specific fields,
 * encodes the body with the encoder's JSON, and posts it. The response is decoded by an
 * InvoiceApiRouter created with index 2, which reads this client's json, so that json must be a
 * JsonHolder.
 */
package app.invoice.network

import android.os.Build
import app.factory.ItemFactory
import app.info.DeviceInfo
import app.info.InfoProvider
import app.info.mapping.toParams
import app.media.codec.Logger2
import app.payment.model.ByCard
import app.payment.model.LoyaltyOperation
import app.payment.model.Mobile
import app.payment.model.NewPayment
import app.payment.model.PaymentOption
import app.payment.model.Sbp
import app.payment.model.TinkoffPay
import app.payment.model.ViaSbolPayLink
import app.payment.model.WithLoyalty
import app.payment.model2.CustomUserUid
import app.payment.model2.PaymentMethodItem
import app.payment.model2.PaymentMethodKind
import app.payment.model2.PaymentRequestBody
import app.serialization.Json
import app.serialization.JsonHolder
import invoice.NetworkClient
import java.util.UUID
import kotlinx.serialization.serializer

class InvoiceNetworkClient(
    val invoiceUrlPathProvider: PinCodePatterns,
    private val networkClient: NetworkClient,
    private val infoProvider: InfoProvider,
    private val paymentRequestBodyEncoder: PaymentRequestBodyEncoder,
    internal val json: Json,
    loggerFactory: ItemFactory
) {

    private val logger: Logger2 = loggerFactory.create(TAG)

    /**
     * Each field comes from infoProvider.source when it is present. If source is null, or a method
     * returns null, platform, OS version, model and manufacturer fall back to "ANDROID" and the
     * Build constants. App id, version, language and timezone simply stay null.
     */
    private fun createDeviceInfo(): DeviceInfo {
        val modelInfo = infoProvider.source
        val platform = modelInfo?.platform() ?: "ANDROID"
        val osVersion = modelInfo?.osVersion() ?: Build.VERSION.RELEASE
        val deviceModel = modelInfo?.deviceModel() ?: Build.MODEL
        val deviceManufacturer = modelInfo?.deviceManufacturer() ?: Build.MANUFACTURER
        val prefs = infoProvider.prefs.sharedPreferences
        // The device id is created once as a random UUID and stored in shared preferences, so
        // later calls and later app runs reuse the same value. apply commits the edit to disk
        // asynchronously.
        val deviceId = prefs.getString(KEY_DEVICE_ID, null) ?: run {
            val newDeviceId = UUID.randomUUID().toString()
            prefs.edit().putString(KEY_DEVICE_ID, newDeviceId).apply()
            newDeviceId
        }
        val appId = modelInfo?.appId()
        val appVersion = modelInfo?.appVersion()
        val language = modelInfo?.language()
        val timezone = modelInfo?.timezone()

        return DeviceInfo(
            platform = platform,
            osVersion = osVersion,
            deviceModel = deviceModel,
            deviceManufacturer = deviceManufacturer,
            deviceId = deviceId,
            appId = appId,
            appVersion = appVersion,
            language = language,
            timezone = timezone,
        )
    }

    /**
     * Returns whatever networkClient.postRequest yields for this route, typed as Any?.
     */
    suspend fun sendInvoicePayment(invoiceId: String, paymentOption: PaymentOption): Any? {
        logger.debug { "start sendInvoicePayment, invoiceId=$invoiceId, paymentOption=$paymentOption" }
        // For invoiceId "42" the path is "smartpay/v1/invoices/42"; the id is inserted as given,
        // without escaping.
        val url = "$PAYMENT_ROUTE_PREFIX/$invoiceId"

        val deviceInfo = createDeviceInfo()
        // When rootJson() returns null, the raw uid is null and the flag below falls back to
        // false.
        val customUserUidRaw = paymentRequestBodyEncoder.internalConfig.rootJson()
            ?.optString("custom_user_uid")
        // The custom user uid is only sent when light mode is enabled
        val isLightModeEnabled = paymentRequestBodyEncoder.internalConfig.rootJson()
            ?.optBoolean("is_light_mode_enabled") ?: false
        // takeIf drops the uid when the flag is false, so with light mode off customUserUid is
        // null even if the config holds a value.
        val customUserUid = customUserUidRaw
            ?.takeIf { isLightModeEnabled }
            ?.let(::CustomUserUid)

        // The last four fields are filled only when the option is ViaSbolPayLink, Sbp or
        // TinkoffPay, each from its own option, and stay null for every other option.
        val paymentRequestBody = PaymentRequestBody(
            customUserUid = customUserUid,
            deviceInfo = deviceInfo.toParams().toMap(),
            paymentMethodParams = when (paymentOption) {
                is ByCard -> listOf(
                    PaymentMethodItem(
                        kind = PaymentMethodKind.PAYMENT,
                        type = "card",
                        value = paymentOption.cardId
                    )
                )

                is ViaSbolPayLink -> listOf(
                    PaymentMethodItem(
                        kind = PaymentMethodKind.PAYMENT,
                        type = "app2sbol",
                        value = "0"
                    )
                )

                is NewPayment -> {
                    val newPaymentItems = listOf(
                        PaymentMethodItem(
                            kind = PaymentMethodKind.PAYMENT,
                            type = "new",
                            value = "0"
                        )
                    )
                    // With addBinding set, the list holds two items in order, PAYMENT/new/0 then
                    // BINDING/add/0; otherwise it holds only the first.
                    if (paymentOption.addBinding) {
                        newPaymentItems + PaymentMethodItem(
                            kind = PaymentMethodKind.BINDING,
                            type = "add",
                            value = "0"
                        )
                    } else {
                        newPaymentItems
                    }
                }

                is WithLoyalty -> {
                    // Produces one item per operation, in the same order, with each loyalty
                    // operation mapped to the kind of the same name. An empty operations list
                    // yields an empty list of method items.
                    paymentOption.operations.map { operationParam ->
                        val loyaltyMethodType: PaymentMethodKind = when (operationParam.operation) {
                            LoyaltyOperation.PAYMENT -> PaymentMethodKind.PAYMENT
                            LoyaltyOperation.PREPARE_PAYMENT -> PaymentMethodKind.PREPARE_PAYMENT
                            LoyaltyOperation.PAYMENT_LOYALTY_POINTS -> PaymentMethodKind.PAYMENT_LOYALTY_POINTS
                            LoyaltyOperation.RECURRENT_LOYALTY_POINTS -> PaymentMethodKind.RECURRENT_LOYALTY_POINTS
                        }

                        PaymentMethodItem(
                            kind = loyaltyMethodType,
                            type = operationParam.type,
                            value = operationParam.value
                        )
                    }
                }

                is Sbp -> {
                    listOf(
                        PaymentMethodItem(
                            kind = PaymentMethodKind.PAYMENT,
                            type = "sbp",
                            value = "0"
                        )
                    )
                }

                is Mobile -> {
                    // Mobile sends the phone number as the value, whereas Sbp, TinkoffPay,
                    // ViaSbolPayLink and new payments send a fixed "0".
                    listOf(
                        PaymentMethodItem(
                            kind = PaymentMethodKind.PAYMENT,
                            type = "mobile_b",
                            value = paymentOption.phoneNumber
                        )
                    )
                }

                is TinkoffPay -> {
                    listOf(
                        PaymentMethodItem(
                            kind = PaymentMethodKind.PAYMENT,
                            type = "tinkoff_p",
                            value = "0"
                        )
                    )
                }
            },
            redirectLinkButton = (paymentOption as? ViaSbolPayLink)?.returnDeepLink,
            qrPayload = (paymentOption as? Sbp)?.deeplink,
            successUrl = (paymentOption as? TinkoffPay)?.successUrl,
            failUrl = (paymentOption as? TinkoffPay)?.failUrl
        )

        // The body is encoded with the encoder's json rather than this client's. The response goes
        // through router index 2, which decodes VerifyPhoneNumberJson with this client's json.
        return networkClient.postRequest(
            path = url,
            kind = InvoiceApiConstants.businessKind,
            body = with((paymentRequestBodyEncoder.json as JsonHolder).json) {
                encodeToString(serializersModule.serializer<PaymentRequestBody>(), paymentRequestBody)
            },
            route = InvoiceApiRouter(this, 2)
        )
    }

    private companion object {
        const val TAG = "InvoiceNetworkClientImpl"

        /**
         * Shared-preferences key under which createDeviceInfo keeps the persisted device id.
         */
        private const val KEY_DEVICE_ID = "device_id"

        private const val PAYMENT_ROUTE_PREFIX = "smartpay/v1/invoices"
    }
}
