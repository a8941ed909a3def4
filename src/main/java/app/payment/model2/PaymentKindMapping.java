/*
 * Maps PaymentMethodKind ordinals to case numbers 1 to 4, for PAYMENT through
 * RECURRENT_LOYALTY_POINTS in declaration order. BINDING keeps slot 0, which none of those numbers
 * match.
 */
package app.payment.model2;

public abstract class PaymentKindMapping {
    public static final int[] $SwitchMap$domain$PaymentKind;

    static {
        int[] order = new int[PaymentMethodKind.values().length];
        order[PaymentMethodKind.PAYMENT.ordinal()] = 1;
        order[PaymentMethodKind.PREPARE_PAYMENT.ordinal()] = 2;
        order[PaymentMethodKind.PAYMENT_LOYALTY_POINTS.ordinal()] = 3;
        order[PaymentMethodKind.RECURRENT_LOYALTY_POINTS.ordinal()] = 4;
        $SwitchMap$domain$PaymentKind = order;
    }
}
