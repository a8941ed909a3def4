/*
 * serializer returns the shared PaymentMethodKindSerializer.INSTANCE.
 */
package app.payment.model2;

public final class PaymentInfoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return PaymentMethodKindSerializer.INSTANCE;
    }
}
