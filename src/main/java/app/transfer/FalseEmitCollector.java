package app.transfer;

import app.coroutine.CoroutineScope;
import app.coroutine.core.Continuation2;
import app.coroutine.impl.SuspendLambda;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.functional.Callback;
import app.functional.Function2;
import app.lang.Unit;
import app.result.ResultUtils;

/**
 * Coroutine body that reports false to the callback and then cancels the owner's process.
 */
public final class FalseEmitCollector extends SuspendLambda implements Function2 {
   public final Callback callback;
   public final MediaDeleter owner;
   public Object scope;

   public FalseEmitCollector(Continuation2 continuation, Callback callback, MediaDeleter owner) {
      super(2, continuation);
      this.callback = callback;
      this.owner = owner;
   }

   @Override
   public final Continuation2 create(Object scope, Continuation2 continuation) {
      FalseEmitCollector collector = new FalseEmitCollector(continuation, this.callback, this.owner);
      collector.scope = scope;
      return collector;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((FalseEmitCollector)this.create((CoroutineScope)scope,(Continuation2)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope) this.scope;
      // The callback runs before cancelProcess, so it sees the owner before cancellation.
      // EmitFalseCollector uses the opposite order.
      this.callback.invoke(Boolean.FALSE);
      MediaDeleter.cancelProcess(this.owner);
      return Unit.INSTANCE;
   }
}
