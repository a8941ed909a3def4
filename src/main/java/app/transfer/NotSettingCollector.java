/*
 * Coroutine body that cancels the process of a MediaDeleter and then tells the callback whether
 * that deleter has not started. create copies the callback and the deleter into a fresh instance
 * and stores the scope. invoke runs it at once without suspending.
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

public final class NotSettingCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * The MediaDeleter whose process is cancelled and whose started flag is reported.
    */
   public final MediaDeleter settings;
   public Object scope;
   public final Function1 callback;

   public NotSettingCollector(Continuation continuation, Function1 callback, MediaDeleter settings) {
      super(2, continuation);
      this.settings = settings;
      this.callback = callback;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      MediaDeleter settings = this.settings;
      NotSettingCollector collector = new NotSettingCollector(continuation, this.callback, settings);
      collector.scope = scope;
      return collector;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((NotSettingCollector)this.create((CoroutineScope)scope,(Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope) this.scope;
      MediaDeleter.cancelProcess(this.settings);
      // started ^ true negates started, so started false gives true and started true gives false;
      // it is read after cancelProcess.
      this.callback.invoke(Boolean.valueOf((boolean)(this.settings.started ^ true)));
      return Unit.INSTANCE;
   }
}
