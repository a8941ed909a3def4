package app.payment.method;

/**
 * Payment method types, numbered in PaymentMethodMapping like the PaymentMethod ways.
 */
public enum PaymentMethodType {
    WEB_PAY_TYPE,
    CARD_TYPE,
    SBOLPAY_TYPE,
    BISTRO_TYPE,
    TINKOFF_TYPE,
    MOBILE_TYPE
}
