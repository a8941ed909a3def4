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
 * Coroutine body that reports true to the callback every time it runs. It does not touch any
 * owner.
 */
public final class TrueEmitSignal extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final Callback callback;

   public TrueEmitSignal(Continuation2 continuation, Callback callback) {
      super(2, continuation);
      this.callback = callback;
   }

   @Override
   public final Continuation2 create(Object scope, Continuation2 continuation) {
      TrueEmitSignal signal = new TrueEmitSignal(continuation, this.callback);
      signal.scope = scope;
      return signal;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // The instance from create is the one that runs, so the scope is set on the copy and not on
      // this object.
      return ((TrueEmitSignal)this.create((CoroutineScope)scope,(Continuation2)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume result is rethrown here, before the callback is reached.
      ResultUtils.throwOnFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope) this.scope;
      this.callback.invoke(Boolean.TRUE);
      return Unit.INSTANCE;
   }
}
