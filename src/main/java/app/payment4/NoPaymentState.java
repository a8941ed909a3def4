/*
 * Shared single instance of the "no payment" PaymentState, held statically.
 */
package app.payment4;

public final class NoPaymentState extends PaymentState {
   public static final NoPaymentState instance = new NoPaymentState();
}
