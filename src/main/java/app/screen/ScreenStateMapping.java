/*
 * Maps ScreenState ordinals to switch case numbers 1 to 9, and every constant gets one.
 * DEEPLINK_RESULT is declared eighth (ordinal 7) but gets 4, which moves PAYMENT, BANKS, CARDS and
 * WEB to 5 through 8.
 */
package app.screen;

public abstract class ScreenStateMapping {
    public static final int[] $SwitchMap$app$screen$ScreenState;

    static {
        int[] order = new int[ScreenState.values().length];
        order[ScreenState.LOADING.ordinal()] = 1;
        order[ScreenState.INVOICE_DETAILS.ordinal()] = 2;
        order[ScreenState.MANUAL_UPDATE.ordinal()] = 3;
        order[ScreenState.DEEPLINK_RESULT.ordinal()] = 4;
        order[ScreenState.PAYMENT.ordinal()] = 5;
        order[ScreenState.BANKS.ordinal()] = 6;
        order[ScreenState.CARDS.ordinal()] = 7;
        order[ScreenState.WEB.ordinal()] = 8;
        order[ScreenState.NONE.ordinal()] = 9;
        $SwitchMap$app$screen$ScreenState = order;
    }
}
