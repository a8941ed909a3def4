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
 * Coroutine body that cancels the owner's process and then reports false to the callback every
 * time.
 */
public final class EmitFalseCollector extends SuspendLambda implements Function2 {
   public final Callback callback;
   public final MediaDeleter owner;
   public Object scope;

   public EmitFalseCollector(Continuation2 continuation, Callback callback, MediaDeleter owner) {
      super(2, continuation);
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public final Continuation2 create(Object scope, Continuation2 continuation) {
      MediaDeleter owner = this.owner;
      EmitFalseCollector collector = new EmitFalseCollector(continuation, this.callback, owner);
      collector.scope = scope;
      return collector;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((EmitFalseCollector)this.create((CoroutineScope)scope,(Continuation2)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope) this.scope;
      // Cancellation comes before the report here. FalseEmitCollector does the reverse.
      MediaDeleter.cancelProcess(this.owner);
      this.callback.invoke(Boolean.FALSE);
      return Unit.INSTANCE;
   }
}
