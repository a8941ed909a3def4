/*
 * Serializable enum of five payment kinds; Companion.serializer returns
 * PaymentMethodKindSerializer.INSTANCE.
 */
package app.payment.model2;

import kotlinx.serialization.Serializable;

@Serializable
public enum PaymentMethodKind {
    BINDING,
    PAYMENT,
    PREPARE_PAYMENT,
    PAYMENT_LOYALTY_POINTS,
    RECURRENT_LOYALTY_POINTS;

    public static final PaymentInfoCompanion Companion = new PaymentInfoCompanion();
}
