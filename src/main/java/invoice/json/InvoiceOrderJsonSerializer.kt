package invoice.json

import kotlinx.serialization.UnknownFieldException

public object InvoiceOrderJsonSerializer : pq.d0_2<InvoiceOrderJson> {
    /**
     * Each name's position is the index used by deserialize, serialize and childSerializers, so
     * reordering names shifts all three. The count 8 must equal the number of names added. Index n
     * maps to bit 1 shl n in seen1.
     */
    public override val descriptor: nq.g_2 =
        pq.d1_2("com.obvator.welritec.paylibpayment.impl.domain.network.response.invoice.InvoiceOrderJson",
                InvoiceOrderJsonSerializer, 8).apply {
            // Only order_id and amount are flagged false. Their bits, 1 and 8, make up the mask 9
            // that InvoiceOrderJson requires.
            this.k("order_id", false)
            this.k("purpose", true)
            this.k("description", true)
            this.k("amount", false)
            this.k("visual_amount", true)
            this.k("currency", true)
            this.k("expiration_date", true)
            this.k("order_bundle", true)
        }

    /**
     * The order must match the descriptor indices. Only index 0 and index 3 skip the dp.f_2.k
     * wrapper.
     */
    public override fun childSerializers(): Array<lq.a_2<*>> =
            arrayOf(pq.q1_2.a,
        dp.f_2.k(pq.q1_2.a), dp.f_2.k(pq.q1_2.a), pq.p0_2.a,
                dp.f_2.k(pq.q1_2.a), dp.f_2.k(pq.q1_2.a),
                dp.f_2.k(pq.q1_2.a),
        dp.f_2.k(pq.d_2(InvoiceOrderBundleItemJsonSerializer, 0)))

    public override fun deserialize(decoder: oq.c_2): InvoiceOrderJson {
        val descriptor: nq.g_2 = InvoiceOrderJsonSerializer.descriptor
        val composite: oq.a_2 = decoder.a(descriptor)
        var visualAmount: Any? = null
        var orderBundle: Any? = null
        var currency: Any? = null
        var description: Any? = null
        var orderId: String? = null
        var seen1: Int = 0
        var expirationDate: Any? = null
        var purpose: Any? = null
        var amount: Long = 0L
        // Indices are handled in whatever order composite.v returns them. A repeated key reads
        // into the same variable again, and or-ing its bit a second time changes nothing.
        loop@ while(true) {
            val index: Int = composite.v(descriptor)
            when(index) {
                0 -> {
                    orderId = composite.A(descriptor, 0)
                    seen1 = seen1 or 1
                }

                1 -> {
                    purpose = composite.d(descriptor, 1, pq.q1_2.a, purpose)
                    seen1 = seen1 or 2
                }

                2 -> {
                    description = composite.d(descriptor, 2, pq.q1_2.a, description)
                    seen1 = seen1 or 4
                }

                3 -> {
                    amount = composite.e(descriptor, 3)
                    seen1 = seen1 or 8
                }

                4 -> {
                    visualAmount = composite.d(descriptor, 4, pq.q1_2.a, visualAmount)
                    seen1 = seen1 or 16
                }

                5 -> {
                    currency = composite.d(descriptor, 5, pq.q1_2.a, currency)
                    seen1 = seen1 or 32
                }

                6 -> {
                    expirationDate = composite.d(descriptor, 6, pq.q1_2.a, expirationDate)
                    seen1 = seen1 or 64
                }

                7 -> {
                    orderBundle = composite.d(descriptor, 7, pq.d_2(InvoiceOrderBundleItemJsonSerializer, 0), orderBundle)
                    seen1 = seen1 or 128
                }

                -1 -> break@loop
                else -> throw UnknownFieldException(index)
            }

        }

        composite.b(descriptor)
        // The cast to List<InvoiceOrderBundleItemJson>? is unchecked because of erasure, so
        // element types are not verified here.
        return InvoiceOrderJson(seen1, orderId, purpose as String?, description as String?,
                amount, visualAmount as String?, currency as String?, expirationDate
                as String?, orderBundle as List<InvoiceOrderBundleItemJson>?)
    }

    public override fun serialize(encoder: oq.d_2, `value`: InvoiceOrderJson) {
        val descriptor: nq.g_2 = InvoiceOrderJsonSerializer.descriptor
        val composite: oq.b_2 = encoder.a(descriptor)
        // This cast throws ClassCastException when the composite is not an rq.f0_2, so serialize
        // works only with encoders that return that type.
        val jsonEncoder: rq.f0_2 = composite as rq.f0_2
        // Fields 0 and 3 are always written. Every other field is written only when
        // composite.e(descriptor) is true or the value is non-null. An omitted null decodes back
        // to null because its bit stays clear.
        jsonEncoder.A(descriptor, 0, `value`.orderId)
        if(composite.e(descriptor) || `value`.purpose != null)
                {
            composite.o(descriptor, 1, pq.q1_2.a,
                    `value`.purpose)
        }
        if(composite.e(descriptor) || `value`.description
                != null)
                {
            composite.o(descriptor, 2, pq.q1_2.a,
                    `value`.description)
        }
        jsonEncoder.y(descriptor, 3, `value`.amount)
        if(composite.e(descriptor) || `value`.visualAmount != null)
                {
            composite.o(descriptor, 4, pq.q1_2.a,
                    `value`.visualAmount)
        }
        if(composite.e(descriptor) || `value`.currency != null)
                {
            composite.o(descriptor, 5, pq.q1_2.a,
                    `value`.currency)
        }
        if(composite.e(descriptor) || `value`.expirationDate
                != null)
                {
            composite.o(descriptor, 6, pq.q1_2.a,
                    `value`.expirationDate)
        }
        if(composite.e(descriptor) || `value`.orderBundle != null)
                {
            composite.o(descriptor, 7, pq.d_2(InvoiceOrderBundleItemJsonSerializer, 0),
                    `value`.orderBundle)
        }
        composite.b(descriptor)
    }

    public override fun typeParametersSerializers(): Array<lq.a_2<*>> =
            pq.b1_2.b
}
