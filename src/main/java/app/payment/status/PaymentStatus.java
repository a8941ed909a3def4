/*
 * Eight payment status values, from CREATED to TERMINATED.
 */
package app.payment.status;

public enum PaymentStatus {
    CREATED,
    INVOICE_CREATED,
    CONFIRMED,
    PAID,
    CANCELLED,
    CONSUMED,
    CLOSED,
    TERMINATED
}
