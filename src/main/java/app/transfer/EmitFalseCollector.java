/*
 * Coroutine body that cancels the process of the owning MediaDeleter and then invokes the callback
 * with false. create copies the callback and the owner into a fresh instance and stores the scope.
 * invoke builds that instance and runs invokeSuspend at once, which finishes without suspending
 * and returns Unit.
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

public final class EmitFalseCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function1 callback;
   public final MediaDeleter owner;
   public Object scope;

   public EmitFalseCollector(Continuation continuation, Function1 callback, MediaDeleter owner) {
      super(2, continuation);
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      MediaDeleter owner = this.owner;
      EmitFalseCollector collector = new EmitFalseCollector(continuation, this.callback, owner);
      collector.scope = scope;
      return collector;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((EmitFalseCollector)this.create((CoroutineScope)scope,(Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope) this.scope;
      // cancelProcess runs before the callback, so whatever it changes on the owner is already in
      // place when the callback runs; if it throws, the callback is skipped.
      MediaDeleter.cancelProcess(this.owner);
      this.callback.invoke(Boolean.FALSE);
      return Unit.INSTANCE;
   }
}
