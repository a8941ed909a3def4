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
 * Coroutine body that cancels the owner's process and then reports to the callback whether the
 * process had not started.
 */
public final class NotSettingCollector extends SuspendLambda implements Function2 {
   public final MediaDeleter settings;
   public Object scope;
   public final Callback callback;

   public NotSettingCollector(Continuation2 continuation, Callback callback, MediaDeleter settings) {
      super(2, continuation);
      this.settings = settings;
      this.callback = callback;
   }

   @Override
   public final Continuation2 create(Object scope, Continuation2 continuation) {
      MediaDeleter settings = this.settings;
      // Each invocation gets a fresh instance carrying the same callback and settings, so the
      // scope is never shared between runs.
      NotSettingCollector collector = new NotSettingCollector(continuation, this.callback, settings);
      collector.scope = scope;
      return collector;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((NotSettingCollector)this.create((CoroutineScope)scope,(Continuation2)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope) this.scope;
      // The cancellation must come first: the callback reads started after cancelProcess has run.
      MediaDeleter.cancelProcess(this.settings);
      // XOR with true negates started: the callback receives true only when started is false.
      this.callback.invoke(Boolean.valueOf((boolean)(this.settings.started ^ true)));
      return Unit.INSTANCE;
   }
}
