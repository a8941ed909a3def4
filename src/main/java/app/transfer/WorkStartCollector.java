/*
 * Coroutine body that emits a start event on the event channel of the owner's transitionCallback.
 * The event is a Progress holding 0, the number of items in that callback, 0 and LoadState.START.
 * create copies the owner into a fresh instance. invoke runs it at once without suspending.
 */
package app.transfer;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.media.cache.ImageData;
import kotlin.ResultKt;
import app.state3.Progress;
import app.state3.LoadState;

public final class WorkStartCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final MediaTransferTask owner;

   public WorkStartCollector(Continuation continuation, MediaTransferTask owner) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      WorkStartCollector collector = new WorkStartCollector(continuation, this.owner);
      collector.scope = scope;
      return collector;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((WorkStartCollector)this.create((CoroutineScope)scope,(Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope) this.scope;
      ImageData imageData = this.owner.transitionCallback;
      // items is cast to ArrayList; any other list type throws ClassCastException.
      Progress progress = new Progress(0, ((ArrayList)imageData.items).size(), 0, LoadState.START);
      // tryEmit does not suspend; what happens when the channel cannot accept the event depends on
      // eventChannel.
      imageData.eventChannel.tryEmit(progress);
      return Unit.INSTANCE;
   }
}
