/*
 * Coroutine body that, when run, registers a fragment-result listener under the key
 * "cancel_process" on the activity of the owning MediaDeleter. The listener is a MultiCallback
 * built from 9 and the owner. create copies the owner into a fresh instance and stores the scope.
 * invoke builds that instance and runs invokeSuspend at once, which never suspends and returns
 * Unit.
 */
package app.transfer;

import androidx.fragment.app.FragmentActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dispatch3.MultiCallback;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

public final class CancelProcessCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set by create from its first argument; invokeSuspend only casts it.
    */
   public Object scope;
   public final MediaDeleter owner;

   public CancelProcessCollector(Continuation continuation, MediaDeleter owner) {
      super(2, continuation);
      this.owner = owner;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      CancelProcessCollector collector = new CancelProcessCollector(continuation, this.owner);
      collector.scope = scope;
      return collector;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((CancelProcessCollector)this.create((CoroutineScope)scope,(Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope) this.scope;
      MediaDeleter owner = this.owner;
      FragmentActivity activity = owner.activity;
      // With the activity as lifecycle owner, results reach the listener only while the activity
      // is at least started, and the listener is removed when the activity is destroyed.
      activity.getSupportFragmentManager().setFragmentResultListener("cancel_process", activity, new MultiCallback(9, owner));
      return Unit.INSTANCE;
   }
}
