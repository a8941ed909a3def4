/*
 * serializer returns the shared LoyaltyInfoSerializer.INSTANCE.
 */
package app.payment.model2;

public final class LoyaltyInfoCompanion {
    public final lq.a_2 serializer() {
        return LoyaltyInfoSerializer.INSTANCE;
    }
}
