/*
 * Enum of four payment outcomes: success, cancelled, error and timeout.
 */
package app.payment.result;

public enum PaymentOutcome {
    SUCCESS,
    CANCELLED,
    ERROR,
    TIMEOUT
}
