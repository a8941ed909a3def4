/*
 * Coroutine body that invokes the callback with false and then cancels the process of the owning
 * MediaDeleter. create copies the callback and the owner into a fresh instance and stores the
 * scope. invoke builds that instance and runs invokeSuspend at once without suspending.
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

public final class FalseEmitCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function1 callback;
   public final MediaDeleter owner;
   public Object scope;

   public FalseEmitCollector(Continuation continuation, Function1 callback, MediaDeleter owner) {
      super(2, continuation);
      this.callback = callback;
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      FalseEmitCollector collector = new FalseEmitCollector(continuation, this.callback, this.owner);
      collector.scope = scope;
      return collector;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((FalseEmitCollector)this.create((CoroutineScope)scope,(Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope) this.scope;
      // The callback runs before cancelProcess, the reverse of EmitFalseCollector, so it sees the
      // owner before cancellation; if the callback throws, cancelProcess is skipped.
      this.callback.invoke(Boolean.FALSE);
      MediaDeleter.cancelProcess(this.owner);
      return Unit.INSTANCE;
   }
}
