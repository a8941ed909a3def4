/*
 * Seven payment-method constants; their ordinals follow declaration order, with CARD first.
 */
package app.payment3;

public enum PaymentMethod {
    CARD,
    MOBILE,
    NEW,
    TINKOFFPAY,
    SBOLPAY,
    SBOLPAY_DEEPLINK,
    SBP
}
