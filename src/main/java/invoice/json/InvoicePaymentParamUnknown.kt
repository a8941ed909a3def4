/*
 * Represents an InvoicePaymentParam case that holds one optional string, built by
 * InvoicePaymentParamUnknownSerializer with a one-bit mask. value is null whenever bit 0 of seen1
 * is clear, whatever argument is passed.
 */
package invoice.json

import kotlinx.serialization.Serializable

@Serializable(with = InvoicePaymentParamUnknownSerializer::class)
public class InvoicePaymentParamUnknown(seen1: Int, `value`: String?) : InvoicePaymentParam()
        {
    public val `value`: String? = if ((seen1 and 1) == 0) null else `value`

    operator public override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is InvoicePaymentParamUnknown) return false
        if(this.`value` != other.`value`) return false
        return true.also { it }
    }

    public override fun hashCode(): Int {
        var result: Int = `value`?.hashCode() ?: 0
        return result.also { it }
    }

    public override fun toString(): String {
        // The text form prints as Unknown(value=...) rather than the class name, so log output
        // shows that label.
        val result: StringBuilder = StringBuilder("Unknown(")
        result.append("value="); result.append(this.`value`)
        result.append(')')
        return result.toString().also { it }
    }

    public companion object
}
