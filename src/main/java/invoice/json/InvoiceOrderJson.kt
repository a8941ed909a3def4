/*
 * Carries one invoice order as InvoiceOrderJsonSerializer builds it. The serializer collects raw
 * values plus a bitmask, seen1, in which bit n marks that element n was read, and the init block
 * turns that mask into the final fields. Only orderId and amount must be present, and every other
 * field becomes null when its bit is clear. Equality, hashing and the text form cover all eight
 * fields, and a null optional field hashes as 0.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package invoice.json

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = InvoiceOrderJsonSerializer::class)
internal class InvoiceOrderJson(seen1: Int,
                              orderId: String?,
                              purpose: String?,
                              description: String?,
                              amount: Long,
                              visualAmount: String?,
                              currency: String?,
                              expirationDate: String?,
                              orderBundle: List<InvoiceOrderBundleItemJson>?) {
    public val orderId: String
    public val purpose: String?
    public val description: String?
    public val amount: Long
    public val visualAmount: String?
    public val currency: String?
    public val expirationDate: String?
    public val orderBundle: List<InvoiceOrderBundleItemJson>?

    init {
        // order_id and amount are required
        if (9 != (seen1 and 9)) {
            // Mask 9 is bit 0 (order_id) plus bit 3 (amount). seen1 = 11 gives 11 and 9 = 9, which
            // passes. seen1 = 3 gives 3 and 9 = 1, so amount is reported missing.
            throwMissingFieldException(seen1, 9, InvoiceOrderJsonSerializer.descriptor)
        }
        // The assertion relies on bit 0 having passed the check. A caller that sets bit 0 but
        // passes a null orderId gets a NullPointerException.
        this.orderId = orderId!!
        // A clear bit overrides the argument, so only elements recorded in seen1 survive. For
        // example, seen1 = 9 with purpose = "x" still leaves purpose null.
        this.purpose = if ((seen1 and 2) == 0) null else purpose
        this.description = if ((seen1 and 4) == 0) null else description
        // amount needs no bit test of its own, because the check above already requires bit 3
        // (value 8).
        this.amount = amount
        this.visualAmount = if ((seen1 and 0x10) == 0) null else visualAmount
        this.currency = if ((seen1 and 0x20) == 0) null else currency
        this.expirationDate = if ((seen1 and 0x40) == 0) null else expirationDate
        this.orderBundle = if ((seen1 and 0x80) == 0) null else orderBundle
    }

    operator public override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(other !is InvoiceOrderJson) return false
        if(this.orderId != other.orderId) return false
        if(this.purpose != other.purpose) return false
        if(this.description != other.description) return false
        if(this.amount != other.amount) return false
        if(this.visualAmount != other.visualAmount) return false
        if(this.currency != other.currency) return false
        if(this.expirationDate != other.expirationDate) return false
        if(this.orderBundle != other.orderBundle) return false
        return true.also { it }
    }

    public override fun hashCode(): Int {
        var result: Int = orderId.hashCode()
        result = result * 31 + (purpose?.hashCode() ?: 0)
        result = result * 31 + (description?.hashCode() ?: 0)
        // Long.hashCode folds the 64-bit amount into an Int before it is mixed into the running
        // 31-based sum.
        result = result * 31 + amount.hashCode()
        result = result * 31 + (visualAmount?.hashCode() ?: 0)
        result = result * 31 + (currency?.hashCode() ?: 0)
        result = result * 31 + (expirationDate?.hashCode() ?: 0)
        result = result * 31 + (orderBundle?.hashCode() ?: 0)
        return result.also { it }
    }

    public override fun toString(): String {
        val result: StringBuilder = StringBuilder("InvoiceOrderJson(")
        result.append("orderId="); result.append(this.orderId); result.append(", ")
        result.append("purpose="); result.append(this.purpose); result.append(", ")
        result.append("description="); result.append(this.description); result.append(", ")
        result.append("amount="); result.append(this.amount); result.append(", ")
        result.append("visualAmount="); result.append(this.visualAmount); result.append(", ")
        result.append("currency="); result.append(this.currency); result.append(", ")
        result.append("expirationDate="); result.append(this.expirationDate); result.append(", ")
        result.append("bundle="); result.append(this.orderBundle)
        result.append(')')
        return result.toString().also { it }
    }

    public companion object
}
