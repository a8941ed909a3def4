package app.transfer;

import java.util.ArrayList;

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

/**
 * Coroutine body that announces the start of a transfer on the owner's event channel.
 */
public final class WorkStartCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final MediaTransferTask owner;

   public WorkStartCollector(Continuation2 continuation, MediaTransferTask owner) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final Continuation2 create(Object scope, Continuation2 continuation) {
      WorkStartCollector collector = new WorkStartCollector(continuation, this.owner);
      collector.scope = scope;
      return collector;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((WorkStartCollector)this.create((CoroutineScope)scope,(Continuation2)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope) this.scope;
      // The event goes through the owner's transitionCallback. Its items field must be an
      // ArrayList for the count below.
      ImageData imageData = this.owner.transitionCallback;
      // A START event carrying the number of items queued for transfer.
      CopyProgress progress = new CopyProgress(((ArrayList)imageData.items).size(), LoadState.START, 4);
      ((EventChannel)imageData.eventChannel).send(progress);
      return Unit.INSTANCE;
   }
}
