package payment.result;

/**
 * How a bank-app payment came back (OutcomeSwitchMap numbers these for switches).
 */
public enum PaymentResult {
    SUCCESS,
    CANCEL,
    FAILED,
    TIMEOUT,
    UNKNOWN_LINK
}
