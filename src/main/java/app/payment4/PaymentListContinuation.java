/*
 * Holds the suspended state of PaymentMethodsInteractor.buildPaymentList: one saved value, two
 * saved lists, the last resumed result and a label. On resumption invokeSuspend stores the result
 * and sets the label's sign bit, keeping its lower bits.
 */
package app.payment4;

import coroutines.Continuation2;

import java.util.List;

public final class PaymentListContinuation extends Continuation2 {
   public Object L$0;
   public List L$1;
   public List L$2;
   public Object result;
   public int label;
   public final PaymentMethodsInteractor this$0;

   public PaymentListContinuation(final PaymentMethodsInteractor owner, final Continuation2 completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      this.label = this.label | Integer.MIN_VALUE;
      // Re-enters buildPaymentList with null as its first argument and this object as its second.
      return this.this$0.buildPaymentList(null, this);
   }
}
