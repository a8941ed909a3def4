/*
 * Shared single instance of the empty PaymentState, held in a static field.
 */
package app.payment4;

public final class EmptyPaymentState extends PaymentState {
   public static final EmptyPaymentState instance = new EmptyPaymentState();
}
