/*
 * InvoicePaymentResult with no fields, shared through INSTANCE.
 */
package app.payment.result;

public final class PendingResult extends InvoicePaymentResult {
    public static final PendingResult INSTANCE = new PendingResult();
}
