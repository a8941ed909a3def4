package app.payment.model2;

import domain.PaymentKind;

public abstract class PaymentKindMapping {
    public static final int[] $SwitchMap$domain$PaymentKind;

    static {
        // PAYMENT through RECURRENT_LOYALTY_POINTS map to cases 1..4; any other PaymentKind stays
        // 0.
        int[] order = new int[PaymentKind.values().length];
        order[PaymentKind.PAYMENT.ordinal()] = 1;
        order[PaymentKind.PREPARE_PAYMENT.ordinal()] = 2;
        order[PaymentKind.PAYMENT_LOYALTY_POINTS.ordinal()] = 3;
        order[PaymentKind.RECURRENT_LOYALTY_POINTS.ordinal()] = 4;
        $SwitchMap$domain$PaymentKind = order;
    }
}
