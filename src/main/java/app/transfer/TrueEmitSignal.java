/*
 * Coroutine body that invokes the stored Function1 callback with true. create makes a fresh
 * instance with the given continuation and the same callback, and stores the scope. invoke builds
 * that instance and runs invokeSuspend at once, which returns Unit without suspending.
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

public final class TrueEmitSignal extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final Function1 callback;

   public TrueEmitSignal(Continuation continuation, Function1 callback) {
      super(2, continuation);
      this.callback = callback;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      TrueEmitSignal signal = new TrueEmitSignal(continuation, this.callback);
      signal.scope = scope;
      return signal;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((TrueEmitSignal)this.create((CoroutineScope)scope,(Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // throwOnFailure rethrows if the coroutine was resumed with a failure, so the callback runs
      // only on success.
      ResultKt.throwOnFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope) this.scope;
      this.callback.invoke(Boolean.TRUE);
      return Unit.INSTANCE;
   }
}
