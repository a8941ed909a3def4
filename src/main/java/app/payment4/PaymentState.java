/*
 * Abstract base for payment states; its two shown subclasses are static singletons.
 */
package app.payment4;

public abstract class PaymentState {
}
