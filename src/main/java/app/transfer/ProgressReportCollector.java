/*
 * Coroutine body that sends one progress event for the item at index to the owner's event channel.
 * The CopyProgress it sends carries the one-based position index + 1, the size of the owner's
 * mediaList, the owner's progressPercent and LoadState.PROGRESS. create copies the owner and index
 * into a fresh instance. invoke runs it immediately without suspending.
 */
package app.transfer;

import app.coroutine.CoroutineScope;
import app.coroutine.core.Continuation2;
import app.coroutine.impl.SuspendLambda;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.flow.EventChannel;
import app.functional.Function2;
import app.lang.Unit;
import app.media.cache.ImageData;
import app.result.ResultUtils;
import app.state3.CopyProgress;
import app.state3.LoadState;

public final class ProgressReportCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   public final int index;
   public Object scope;
   public final MediaTransferTask owner;

   public ProgressReportCollector(Continuation2 continuation, MediaTransferTask owner, int index) {
      super(2, continuation);
      this.owner = owner;
      this.index = index;
   }

   @Override
   public final Continuation2 create(Object scope, Continuation2 continuation) {
      MediaTransferTask owner = this.owner;
      int index = this.index;
      ProgressReportCollector collector = new ProgressReportCollector(continuation, owner, index);
      collector.scope = scope;
      return collector;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ProgressReportCollector)this.create((CoroutineScope)scope,(Continuation2)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope) this.scope;
      // total and percent are read when the body runs, not when it was created, so they reflect
      // the owner at send time.
      int total = this.owner.mediaList.size();
      int percent = this.owner.progressPercent;
      ImageData imageData = this.owner.transitionCallback;
      // index is zero-based: the first item (index 0) of a 5-item list is reported as 1 of 5.
      CopyProgress progress = new CopyProgress(this.index + 1, total, percent, LoadState.PROGRESS);
      ((EventChannel)imageData.eventChannel).send(progress);
      return Unit.INSTANCE;
   }
}
