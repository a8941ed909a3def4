/*
 * Maps InvoicePaymentInfoJson to and from seventeen keys, all registered with true in the
 * descriptor, and none is required anywhere in this object. The key list, childSerializers, the
 * decode branches and the serialize calls share one index order, from 0 (payment_date) to 16
 * (loyalty_info). Decoding records each index read as bit n of seen1. deserialize keeps every
 * value as Any? until the end, then casts each one to its field type and passes the values and the
 * mask to the InvoicePaymentInfoJson constructor. serialize writes the fields in the same order
 * and skips a null field unless composite.e(descriptor) returns true.
 */
package invoice.json

import kotlinx.serialization.UnknownFieldException

public object InvoicePaymentInfoJsonSerializer : pq.d0_2<InvoicePaymentInfoJson> {
    /**
     * The argument 17 equals the number of k calls below. Each key's position in this list is the
     * index used by the decode branches and the serialize calls, so inserting a key shifts every
     * later index.
     */
    public override val descriptor: nq.g_2 =
            pq.d1_2("com.obvator.welritec.paylibpayment.impl.domain.network.response.invoice.InvoicePaymentInfoJson",
                InvoicePaymentInfoJsonSerializer, 17).apply {
            // Every key is passed true and no bit is checked here, so an empty object reaches the
            // constructor with seen1 = 0 and all fields null.
            this.k("payment_date", true)
            this.k("payment_id", true)
            this.k("masked_pan", true)
            this.k("expiry_date", true)
            this.k("cardholder", true)
            this.k("image", true)
            this.k("payment_system", true)
            this.k("payment_system_image", true)
            this.k("paysys", true)
            this.k("paysys_image", true)
            this.k("payment_params", true)
            this.k("payment_way", true)
            this.k("payment_way_code", true)
            this.k("payment_way_logo", true)
            this.k("bank_info", true)
            this.k("device_info", true)
            this.k("loyalty_info", true)
        }

    /**
     * There are seventeen entries, one per index. Entry 10 is built around InvoicePaymentParam's
     * serializer, and entries 14 to 16 use BankInfoJsonSerializer, InvoiceDeviceInfoJsonSerializer
     * and LoyaltyInfoJsonSerializer. All the others share pq.q1_2.a, the same value that the
     * string-typed decode branches pass.
     */
    public override fun childSerializers(): Array<lq.a_2<*>> =
            arrayOf(dp.f_2.k(pq.q1_2.a), dp.f_2.k(pq.q1_2.a),
                dp.f_2.k(pq.q1_2.a), dp.f_2.k(pq.q1_2.a),
                dp.f_2.k(pq.q1_2.a), dp.f_2.k(pq.q1_2.a),
                dp.f_2.k(pq.q1_2.a),
                dp.f_2.k(pq.q1_2.a), dp.f_2.k(pq.q1_2.a),
                dp.f_2.k(pq.q1_2.a),
                dp.f_2.k(pq.d_2(InvoicePaymentParam.Companion.serializer(), 0)),
                dp.f_2.k(pq.q1_2.a), dp.f_2.k(pq.q1_2.a),
                dp.f_2.k(pq.q1_2.a), dp.f_2.k(BankInfoJsonSerializer),
                dp.f_2.k(InvoiceDeviceInfoJsonSerializer),
                dp.f_2.k(LoyaltyInfoJsonSerializer))

    public override
            fun deserialize(decoder: oq.c_2): InvoicePaymentInfoJson {
        val descriptor: nq.g_2 =
                InvoicePaymentInfoJsonSerializer.descriptor
        val composite: oq.a_2 = decoder.a(descriptor)
        // Every local starts as null, so any key absent from the input reaches the constructor as
        // null with its bit clear. The declaration order here differs from the index order and
        // carries no meaning.
        var paysysImage: Any? = null
        var loyaltyInfo: Any? = null
        var paymentWay: Any? = null
        var paymentWayLogo: Any? = null
        var paymentId: Any? = null
        var paymentWayCode: Any? = null
        var image: Any? = null
        var cardholder: Any? = null
        var expiryDate: Any? = null
        var seen1: Int = 0
        var paysys: Any? = null
        var paymentSystemImage: Any? = null
        var paymentSystem: Any? = null
        var deviceInfo: Any? = null
        var paymentParams: Any? = null
        var maskedPan: Any? = null
        var paymentDate: Any? = null
        var bankInfo: Any? = null
        loop@ while(true) {
            // Indices are handled in whatever order composite.v returns them, so keys can arrive
            // in any sequence, and -1 ends the loop.
            val index: Int = composite.v(descriptor)
            // An index outside 0 to 16 throws kotlinx.serialization's UnknownFieldException, which
            // carries that index.
            when(index) {
                0 -> {
                    // Every branch follows the same pattern: it passes the current local as the
                    // last argument and sets bit 1 shl index, so index 0 sets 1 and index 9 sets
                    // 512.
                    paymentDate = composite.d(descriptor, 0,
                        pq.q1_2.a, paymentDate)
                    seen1 = seen1 or 1
                }

                1 -> {
                    paymentId = composite.d(descriptor, 1,
                        pq.q1_2.a, paymentId)
                    seen1 = seen1 or 2
                }

                2 -> {
                    maskedPan = composite.d(descriptor, 2,
                        pq.q1_2.a, maskedPan)
                    seen1 = seen1 or 4
                }

                3 -> {
                    expiryDate = composite.d(descriptor, 3,
                        pq.q1_2.a, expiryDate)
                    seen1 = seen1 or 8
                }

                4 -> {
                    cardholder = composite.d(descriptor, 4,
                        pq.q1_2.a, cardholder)
                    seen1 = seen1 or 16
                }

                5 -> {
                    image = composite.d(descriptor, 5, pq.q1_2.a,
                        image)
                    seen1 = seen1 or 32
                }

                6 -> {
                    paymentSystem = composite.d(descriptor, 6,
                        pq.q1_2.a, paymentSystem)
                    seen1 = seen1 or 64
                }

                7 -> {
                    paymentSystemImage = composite.d(descriptor,
                        7, pq.q1_2.a, paymentSystemImage)
                    seen1 = seen1 or 128
                }

                8 -> {
                    paysys = composite.d(descriptor, 8, pq.q1_2.a,
                        paysys)
                    seen1 = seen1 or 256
                }

                9 -> {
                    paysysImage = composite.d(descriptor, 9,
                        pq.q1_2.a, paysysImage)
                    seen1 = seen1 or 512
                }

                10 -> {
                    // The result for index 10 is later cast to List<InvoicePaymentParam?>, so
                    // individual items may be null. Its bit is 1 shl 10 = 1024.
                    paymentParams = composite.d(descriptor, 10,
                        pq.d_2(InvoicePaymentParam.Companion.serializer(), 0), paymentParams)
                    seen1 = seen1 or 1024
                }

                11 -> {
                    paymentWay = composite.d(descriptor, 11,
                        pq.q1_2.a, paymentWay)
                    seen1 = seen1 or 2048
                }

                12 -> {
                    paymentWayCode = composite.d(descriptor,
                        12, pq.q1_2.a, paymentWayCode)
                    seen1 = seen1 or 4096
                }

                13 -> {
                    paymentWayLogo = composite.d(descriptor,
                        13, pq.q1_2.a, paymentWayLogo)
                    seen1 = seen1 or 8192
                }

                14 -> {
                    // Indices 14 to 16 decode nested objects through their own serializers. Their
                    // bits, 16384, 32768 and 65536, are 1 shl 14, 15 and 16.
                    bankInfo = composite.d(descriptor, 14,
                        BankInfoJsonSerializer, bankInfo)
                    seen1 = seen1 or 16384
                }

                15 -> {
                    deviceInfo = composite.d(descriptor, 15,
                        InvoiceDeviceInfoJsonSerializer, deviceInfo)
                    seen1 = seen1 or 32768
                }

                16 -> {
                    loyaltyInfo = composite.d(descriptor, 16,
                        LoyaltyInfoJsonSerializer, loyaltyInfo)
                    seen1 = seen1 or 65536
                }

                -1 -> break@loop
                else -> throw UnknownFieldException(index)
            }

        }

        composite.b(descriptor)
        // Worked mask: input with only masked_pan and bank_info sets 4 or 16384 = 16388. The casts
        // restore each field's declared type, and the constructor receives those values together
        // with the mask.
        return InvoicePaymentInfoJson(seen1, paymentDate as String?, paymentId as String?,
            maskedPan as String?, expiryDate as String?, cardholder as String?, image as String?,
            paymentSystem as String?, paymentSystemImage as String?, paysys as String?,
            paysysImage as String?, paymentParams as List<InvoicePaymentParam?>?, paymentWay
                as String?, paymentWayCode as String?, paymentWayLogo as String?, bankInfo as BankInfoJson?,
            deviceInfo as InvoiceDeviceInfoJson?, loyaltyInfo as LoyaltyInfoJson?)
    }

    public override
            fun serialize(encoder: oq.d_2, `value`: InvoicePaymentInfoJson): Unit {
        val descriptor: nq.g_2 =
                InvoicePaymentInfoJsonSerializer.descriptor
        // Nothing is written unconditionally here: every one of the seventeen writes sits behind
        // the same form of test, unlike orderId and amount in InvoiceOrderJsonSerializer.
        val composite: oq.b_2 = encoder.a(descriptor)
        // e receives only the descriptor and no index. When it returns false, an object whose only
        // non-null field is paymentId writes just index 1.
        if(composite.e(descriptor) || `value`.paymentDate != null)
                {
            composite.o(descriptor, 0, pq.q1_2.a,
                        `value`.paymentDate)
        }
        if(composite.e(descriptor) || `value`.paymentId != null)
                {
            composite.o(descriptor, 1, pq.q1_2.a,
                        `value`.paymentId)
        }
        if(composite.e(descriptor) || `value`.maskedPan != null)
                {
            composite.o(descriptor, 2, pq.q1_2.a,
                        `value`.maskedPan)
        }
        if(composite.e(descriptor) || `value`.expiryDate != null)
                {
            composite.o(descriptor, 3, pq.q1_2.a,
                        `value`.expiryDate)
        }
        if(composite.e(descriptor) || `value`.cardholder != null)
                {
            composite.o(descriptor, 4, pq.q1_2.a,
                        `value`.cardholder)
        }
        if(composite.e(descriptor) || `value`.image != null)
                {
            composite.o(descriptor, 5, pq.q1_2.a,
                        `value`.image)
        }
        if(composite.e(descriptor) || `value`.paymentSystem != null)
                {
            composite.o(descriptor, 6, pq.q1_2.a,
                        `value`.paymentSystem)
        }
        if(composite.e(descriptor) || `value`.paymentSystemImage
                != null) {
            composite.o(descriptor, 7, pq.q1_2.a,
                        `value`.paymentSystemImage)
        }
        if(composite.e(descriptor) || `value`.paysys != null)
                {
            composite.o(descriptor, 8, pq.q1_2.a,
                        `value`.paysys)
        }
        if(composite.e(descriptor) || `value`.paysysImage != null)
                {
            composite.o(descriptor, 9, pq.q1_2.a,
                        `value`.paysysImage)
        }
        if(composite.e(descriptor) || `value`.paymentParams !=
                null) {
            // The serializer built here for index 10 must match the one in childSerializers and in
            // the decode branch.
            composite.o(descriptor, 10, pq.d_2(InvoicePaymentParam.Companion.serializer(), 0),
                        `value`.paymentParams)
        }
        if(composite.e(descriptor) || `value`.paymentWay != null)
                {
            composite.o(descriptor, 11, pq.q1_2.a,
                        `value`.paymentWay)
        }
        if(composite.e(descriptor) || `value`.paymentWayCode !=
                null) {
            composite.o(descriptor, 12, pq.q1_2.a,
                        `value`.paymentWayCode)
        }
        if(composite.e(descriptor) || `value`.paymentWayLogo !=
                null) {
            composite.o(descriptor, 13, pq.q1_2.a,
                        `value`.paymentWayLogo)
        }
        if(composite.e(descriptor) || `value`.bankInfo != null)
                {
            composite.o(descriptor, 14,
                        BankInfoJsonSerializer, `value`.bankInfo)
        }
        if(composite.e(descriptor) || `value`.deviceInfo != null)
                {
            composite.o(descriptor, 15,
                        InvoiceDeviceInfoJsonSerializer, `value`.deviceInfo)
        }
        if(composite.e(descriptor) || `value`.loyaltyInfo != null)
                {
            composite.o(descriptor, 16,
                        LoyaltyInfoJsonSerializer, `value`.loyaltyInfo)
        }
        // This call comes after all seventeen checks, matching composite.b(descriptor) at the end
        // of deserialize.
        composite.b(descriptor)
    }

    /**
     * InvoicePaymentInfoJson has no type parameters, and the shared pq.b1_2.b value is returned as
     * is.
     */
    public override fun typeParametersSerializers(): Array<lq.a_2<*>> =
            pq.b1_2.b
}
