package app.transfer;

import android.content.Context;
import android.widget.Toast;

import com.easy.apps.garbebex.App;
import com.easy.apps.garbebex.R;

import app.coroutine.CoroutineScope;
import app.coroutine.core.Continuation2;
import app.coroutine.impl.SuspendLambda;
import app.coroutine.intrinsics.CoroutineSingletons;
import app.functional.Callback;
import app.functional.Function2;
import app.gallery.ByteSizeFormatter;
import app.lang.Unit;
import app.media.cache.ImageData;
import app.result.ResultUtils;

/**
 * Coroutine body that shows a long toast comparing two sizes and then reports false to the
 * callback.
 */
public final class NoSpaceToastCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Callback callback;
   public Object scope;
   public final long requiredBytes;
   public final MediaTransferTask owner;

   public NoSpaceToastCollector(Continuation2 continuation, MediaTransferTask owner, long requiredBytes, Callback callback) {
      super(2, continuation);
      this.owner = owner;
      this.requiredBytes = requiredBytes;
      this.callback = callback;
   }

   @Override
   public final Continuation2 create(Object scope, Continuation2 continuation) {
      long requiredBytes = this.requiredBytes;
      Callback callback = this.callback;
      NoSpaceToastCollector collector = new NoSpaceToastCollector(continuation, this.owner, requiredBytes, callback);
      collector.scope = scope;
      return collector;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((NoSpaceToastCollector)this.create((CoroutineScope)scope,(Continuation2)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Unit unit = Unit.INSTANCE;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultUtils.throwOnFailure(result);
      CoroutineScope coroutineScope = (CoroutineScope) this.scope;
      // The order matters: index 0 is the owner's totalSize and index 1 is requiredBytes, matching
      // the arguments of R.string.no_space.
      Object[] sizes = new Object[2];
      ImageData imageData = this.owner.transitionCallback;
      ByteSizeFormatter byteSize = new ByteSizeFormatter(this.owner.totalSize);
      sizes[0] = byteSize.toFormattedSize(2).withSpacing(true);
      byteSize = new ByteSizeFormatter(this.requiredBytes);
      sizes[1] = byteSize.toFormattedSize(2).withSpacing(true);
      // appContext must be an App instance, or this cast throws before the callback is reached.
      Context context = (App)imageData.appContext;
      // The duration 1 is Toast.LENGTH_LONG.
      Toast.makeText(context, context.getString(R.string.no_space, sizes), 1).show();
      // The callback fires only after the toast is shown, and it always receives false.
      this.callback.invoke(Boolean.FALSE);
      return unit;
   }
}
