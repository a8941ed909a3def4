/*
 * Six payment method types; PaymentMethodMapping maps their ordinals to case numbers.
 */
package app.payment.method;

public enum PaymentMethodType {
    BISTRO_TYPE,
    CARD_TYPE,
    MOBILE_TYPE,
    SBOLPAY_TYPE,
    TINKOFF_TYPE,
    WEB_PAY_TYPE
}
