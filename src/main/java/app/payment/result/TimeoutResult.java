/*
 * InvoicePaymentResult with no fields, shared through INSTANCE.
 */
package app.payment.result;

public final class TimeoutResult extends InvoicePaymentResult {
    public static final TimeoutResult INSTANCE = new TimeoutResult();
}
