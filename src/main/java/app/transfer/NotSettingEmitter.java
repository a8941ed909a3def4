/*
 * Coroutine body that cancels the process of the owning MediaDeleter and then invokes the callback
 * with true if the owner has not started, or false otherwise. create copies the callback and the
 * owner into a fresh instance and stores the scope. invoke builds it and runs invokeSuspend at
 * once, which returns Unit without suspending.
 */
package app.transfer;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

public final class NotSettingEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function1 callback;
   public final MediaDeleter owner;
   public Object scope;

   public NotSettingEmitter(Continuation continuation, Function1 callback, MediaDeleter owner) {
      super(2, continuation);
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      MediaDeleter owner = this.owner;
      NotSettingEmitter emitter = new NotSettingEmitter(continuation, this.callback, owner);
      emitter.scope = scope;
      return emitter;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((NotSettingEmitter)this.create((CoroutineScope)scope,(Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope) this.scope;
      MediaDeleter.cancelProcess(this.owner);
      Function1 callback = this.callback;
      boolean notStarted;
      // started is read after cancelProcess, so the report reflects the owner's state after
      // cancellation; the result is the same as in NotSettingCollector.
      if(!this.owner.started) {
         notStarted = true;
      } else {
         notStarted = false;
      }

      callback.invoke(Boolean.valueOf(notStarted));
      return Unit.INSTANCE;
   }
}
