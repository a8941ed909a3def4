/*
 * Holds the suspended state of PaymentMethodsInteractor.fetchPaymentMethods: one saved value, a
 * saved PaymentMethod, the last result and a label. On resumption invokeSuspend stores the result
 * and sets the label's sign bit, keeping its lower bits.
 */
package app.payment4;

import coroutines.Continuation2;

public final class PaymentMethodsContinuation extends Continuation2 {
   public Object L$0;
   public PaymentMethod L$1;
   public Object result;
   public int label;
   public final PaymentMethodsInteractor this$0;

   public PaymentMethodsContinuation(final PaymentMethodsInteractor owner, final Continuation2 completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      this.label = this.label | Integer.MIN_VALUE;
      // Re-enters the static fetchPaymentMethods with the owner, null, then this object.
      return PaymentMethodsInteractor.fetchPaymentMethods(this.this$0, null, this);
   }
}
