/*
 * Resume state for MediaTransferTask.moveMediaBatch: on resume it saves the result, flags the
 * label and calls moveMediaBatch again with itself.
 */
package app.transfer;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
   public MediaTransferTask currentOwner;
   public Object result;
   public int label;
   public final MediaTransferTask owner;

   public OwnerContinuation(MediaTransferTask owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit tells the state machine that it is being resumed
      this.label |= Integer.MIN_VALUE;
      return this.owner.moveMediaBatch(this);
   }
}
