/*
 * Switch tables for two enums: PaymentMethod ordinals and PaymentMethodType ordinals each map to
 * case numbers 1 to 6. Matching names share a number; for example WEBPAY and WEB_PAY_TYPE both get
 * 1. Unlike guarded tables, these stores catch no NoSuchFieldError, so a listed constant missing
 * at run time makes class initialization fail.
 */
package app.payment.method;

import app.payment4.PaymentMethod;

public abstract class PaymentMethodMapping {
    public static final int[] $SwitchMap$methods$PaymentWay;
    public static final int[] $SwitchMap$app$payment$method$PaymentMethodType;

    static {
        int[] wayOrder = new int[PaymentMethod.values().length];
        wayOrder[PaymentMethod.WEBPAY.ordinal()] = 1;
        wayOrder[PaymentMethod.CARD.ordinal()] = 2;
        wayOrder[PaymentMethod.SBOLPAY.ordinal()] = 3;
        wayOrder[PaymentMethod.BISTRO.ordinal()] = 4;
        wayOrder[PaymentMethod.TINKOFF.ordinal()] = 5;
        wayOrder[PaymentMethod.MOBILE.ordinal()] = 6;
        $SwitchMap$methods$PaymentWay = wayOrder;
        // Case numbers don't follow declaration order: CARD_TYPE has ordinal 1 and gets 2, and
        // BISTRO_TYPE has ordinal 0 and gets 4.
        int[] typeOrder = new int[PaymentMethodType.values().length];
        typeOrder[PaymentMethodType.WEB_PAY_TYPE.ordinal()] = 1;
        typeOrder[PaymentMethodType.CARD_TYPE.ordinal()] = 2;
        typeOrder[PaymentMethodType.SBOLPAY_TYPE.ordinal()] = 3;
        typeOrder[PaymentMethodType.BISTRO_TYPE.ordinal()] = 4;
        typeOrder[PaymentMethodType.TINKOFF_TYPE.ordinal()] = 5;
        typeOrder[PaymentMethodType.MOBILE_TYPE.ordinal()] = 6;
        $SwitchMap$app$payment$method$PaymentMethodType = typeOrder;
    }
}
