/*
 * Nine screen states, LOADING through DEEPLINK_RESULT, plus NONE.
 */
package app.screen;

public enum ScreenState {
    LOADING,
    INVOICE_DETAILS,
    MANUAL_UPDATE,
    PAYMENT,
    BANKS,
    CARDS,
    WEB,
    DEEPLINK_RESULT,
    NONE
}
