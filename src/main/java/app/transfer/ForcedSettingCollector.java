/*
 * Coroutine body that cancels the process of the owning MediaDeleter and then tells the callback
 * whether force was requested while the owner had not started. create copies the owner, callback
 * and force into a fresh instance. invoke runs it at once without suspending.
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

public final class ForcedSettingCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function1 callback;
   public final boolean force;
   public final MediaDeleter owner;
   public Object scope;

   public ForcedSettingCollector(Continuation continuation, MediaDeleter owner, Function1 callback, boolean force) {
      super(2, continuation);
      this.owner = owner;
      this.callback = callback;
      this.force = force;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      Function1 callback = this.callback;
      boolean force = this.force;
      ForcedSettingCollector collector = new ForcedSettingCollector(continuation, this.owner, callback, force);
      collector.scope = scope;
      return collector;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ForcedSettingCollector)this.create((CoroutineScope)scope,(Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope) this.scope;
      // started is read after cancelProcess, so any change cancelProcess makes to it shows in the
      // reported value.
      MediaDeleter.cancelProcess(this.owner);
      Function1 callback = this.callback;
      boolean value;
      // True only when force is set and started is false: force true with started false gives
      // true, while force true with started true, or force false, gives false.
      if(this.force && !this.owner.started) {
         value = true;
      } else {
         value = false;
      }

      callback.invoke(Boolean.valueOf(value));
      return Unit.INSTANCE;
   }
}
