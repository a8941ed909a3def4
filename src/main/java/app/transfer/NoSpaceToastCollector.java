/*
 * Coroutine body that shows a long toast saying space is short and then reports false to the
 * callback. The toast fills the no_space string with two sizes: first the owner's totalSize, then
 * requiredBytes, each formatted through ByteSizeFormatter with 2 as the argument. create copies
 * the owner, requiredBytes and callback into a fresh instance. invoke runs it at once without
 * suspending.
 */
package app.transfer;

import android.content.Context;
import android.widget.Toast;

import com.easy.apps.garbebex.App;
import com.easy.apps.garbebex.R;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.gallery.ByteSizeFormatter;
import kotlin.Unit;
import app.media.cache.ImageData;
import kotlin.ResultKt;

public final class NoSpaceToastCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Function1 callback;
   public Object scope;
   public final long requiredBytes;
   public final MediaTransferTask owner;

   public NoSpaceToastCollector(Continuation continuation, MediaTransferTask owner, long requiredBytes, Function1 callback) {
      super(2, continuation);
      this.owner = owner;
      this.requiredBytes = requiredBytes;
      this.callback = callback;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      long requiredBytes = this.requiredBytes;
      Function1 callback = this.callback;
      NoSpaceToastCollector collector = new NoSpaceToastCollector(continuation, this.owner, requiredBytes, callback);
      collector.scope = scope;
      return collector;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((NoSpaceToastCollector)this.create((CoroutineScope)scope,(Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Unit unit = Unit.INSTANCE;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope) this.scope;
      // Format arguments by position: index 0 comes from owner.totalSize, index 1 from
      // requiredBytes.
      Object[] sizes = new Object[2];
      ImageData imageData = this.owner.transitionCallback;
      ByteSizeFormatter byteSize = new ByteSizeFormatter(this.owner.totalSize);
      sizes[0] = byteSize.toFormattedSize(2).format(true);
      byteSize = new ByteSizeFormatter(this.requiredBytes);
      sizes[1] = byteSize.toFormattedSize(2).format(true);
      // The context comes from the owner's transitionCallback and is cast to App; any other type
      // throws ClassCastException.
      Context context = (App)imageData.getAppContext();
      // Duration 1 is Toast.LENGTH_LONG.
      Toast.makeText(context, context.getString(R.string.no_space, sizes), 1).show();
      // False is sent after the toast is shown, on every run that does not throw.
      this.callback.invoke(Boolean.FALSE);
      return unit;
   }
}
