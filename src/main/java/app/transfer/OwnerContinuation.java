package app.transfer;

import app.coroutine.impl.BaseContinuation;

/**
 * Holds MediaTransferTask.moveMediaBatch's state across suspensions. label marks the suspension
 * point, and result holds the resume value.
 */
public final class OwnerContinuation extends BaseContinuation {
   public MediaTransferTask currentOwner;
   public Object result;
   public int label;
   public final MediaTransferTask owner;

   public OwnerContinuation(MediaTransferTask owner, BaseContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit tells the state machine that it is being resumed
      this.label |= Integer.MIN_VALUE;
      return MediaTransferTask.moveMediaBatch(this.owner, this);
   }
}
