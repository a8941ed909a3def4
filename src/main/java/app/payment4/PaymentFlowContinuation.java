/*
 * Holds the suspended state of PaymentMethodsInteractor.startPaymentFlow: the owning interactor,
 * two saved values, the last resumed result and a label. On resumption invokeSuspend stores the
 * result and sets the label's sign bit, keeping its lower bits.
 */
package app.payment4;

import coroutines.Continuation2;

import folders.FolderPathList;

public final class PaymentFlowContinuation extends Continuation2 {
   public PaymentMethodsInteractor L$0;
   public FolderPathList L$1;
   public Object result;
   public int label;
   public final PaymentMethodsInteractor this$0;

   public PaymentFlowContinuation(final PaymentMethodsInteractor owner, final Continuation2 completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(final Object result) {
      this.result = result;
      this.label = this.label | Integer.MIN_VALUE;
      // Re-enters startPaymentFlow with this object as its only argument.
      return this.this$0.startPaymentFlow(this);
   }
}
