package invoice.json

import kotlinx.serialization.UnknownFieldException

public object InvoicePaymentParamUnknownSerializer : pq.d0_2<InvoicePaymentParamUnknown>
        {
    public override val descriptor: nq.g_2 =
            pq.d1_2("com.obvator.welritec.paylibpayment.impl.domain.network.response.invoice.InvoicePaymentParamJson.Unknown",
            InvoicePaymentParamUnknownSerializer, 1).apply {
        // The only element is optional, so an empty object decodes with seen1 = 0 and value null.
        this.k("value", true)
    }

    public override fun childSerializers(): Array<lq.a_2<*>>
            = arrayOf(dp.f_2.k(pq.q1_2.a))

    public override fun deserialize(decoder: oq.c_2): InvoicePaymentParamUnknown {
        val descriptor: nq.g_2 =
                InvoicePaymentParamUnknownSerializer.descriptor
        val composite: oq.a_2 = decoder.a(descriptor)
        var value: Any? = null
        var seen1: Int = 0
        loop@ while(true) {
            val index: Int = composite.v(descriptor)
            when(index) {
                0 -> {
                    value = composite.d(descriptor, 0, pq.q1_2.a, value)
                    // Plain assignment works in place of or because index 0 is the only bit.
                    seen1 = 1
                }
                -1 -> break@loop
                else -> throw UnknownFieldException(index)
            }

        }
        composite.b(descriptor)
        return InvoicePaymentParamUnknown(seen1, value as String?)
    }

    public override fun serialize(encoder: oq.d_2, `value`: InvoicePaymentParamUnknown):
            Unit {
        val descriptor: nq.g_2 =
                InvoicePaymentParamUnknownSerializer.descriptor
        val composite: oq.b_2 = encoder.a(descriptor)
        // A null value is omitted unless composite.e(descriptor) is true, and decoding the omitted
        // key yields null again.
        if(composite.e(descriptor) || `value`.value != null) {
            composite.o(descriptor, 0, pq.q1_2.a,
                    `value`.value)
        }
        composite.b(descriptor)
    }

    public override fun typeParametersSerializers():
            Array<lq.a_2<*>> =
            pq.b1_2.b
}
