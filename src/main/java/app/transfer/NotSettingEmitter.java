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
 * Coroutine body that cancels the owner's process and then reports true to the callback only if
 * the process had not started.
 */
public final class NotSettingEmitter extends SuspendLambda implements Function2 {
   public final Callback callback;
   public final MediaDeleter owner;
   public Object scope;

   public NotSettingEmitter(Continuation2 continuation, Callback callback, MediaDeleter owner) {
      super(2, continuation);
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public final Continuation2 create(Object scope, Continuation2 continuation) {
      MediaDeleter owner = this.owner;
      NotSettingEmitter emitter = new NotSettingEmitter(continuation, this.callback, owner);
      emitter.scope = scope;
      return emitter;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((NotSettingEmitter)this.create((CoroutineScope)scope,(Continuation2)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope) this.scope;
      // Cancelling first means started is read after cancelProcess has run.
      MediaDeleter.cancelProcess(this.owner);
      Callback callback = this.callback;
      boolean notStarted;
      // The result is the negation of started, the same rule NotSettingCollector applies with XOR.
      if(!this.owner.started) {
         notStarted = true;
      } else {
         notStarted = false;
      }

      callback.invoke(Boolean.valueOf(notStarted));
      return Unit.INSTANCE;
   }
}
