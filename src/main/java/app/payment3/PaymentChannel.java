/*
 * Seven payment-channel constants; UNDEFINED is the last one declared.
 */
package app.payment3;

public enum PaymentChannel {
    CARD,
    MOBILE,
    SBOLPAY,
    SBP,
    TINKOFF,
    WEB,
    UNDEFINED
}
