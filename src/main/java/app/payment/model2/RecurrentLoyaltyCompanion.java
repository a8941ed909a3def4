/*
 * serializer returns the shared ScanResult.INSTANCE.
 */
package app.payment.model2;

public final class RecurrentLoyaltyCompanion {
    public final lq.a_2 serializer() {
        return ScanResult.INSTANCE;
    }
}
