/*
 * Coroutine body that writes a Bitmap as JPEG to the stream a_2.r returns for the context, title
 * and folder. create copies the captured values and stores the scope in L$0. invoke runs the body
 * at once and returns Unit. Exceptions are printed and not passed on.
 */
package app.fileops;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.OutputStream;

import androidx.appcompat.app.a_2;

import continuation.BundleUtils;

import continuation.Continuation2;

import coroutines.SuspendLambda;

import functions.Function2;

import app.coroutine.CoroutineScope;

import intrinsics.CoroutineSingletons;

import base.Unit;

import result.ResultUtils;

public final class SaveBitmapCoroutine extends SuspendLambda implements Function2 {
  public final Context $context;
  public final Bitmap bitmap;
  public final String $title;
  public final String folder;
  public Object L$0;

  public SaveBitmapCoroutine(Continuation2 continuation2, Context context, String str, String str2, Bitmap bitmap) {
    super(2, continuation2);
    this.$context = context;
    this.$title = str;
    this.folder = str2;
    this.bitmap = bitmap;
  }

  @Override
  public final Continuation2 create(Object obj, Continuation2 continuation2) {
    Context context = this.$context;
    String str = this.$title;
    String str2 = this.folder;
    Bitmap bitmap = this.bitmap;
    SaveBitmapCoroutine saveBitmapCoroutine = new SaveBitmapCoroutine(continuation2, context, str, str2, bitmap);
    // L$0 must be set before invokeSuspend, which casts it to CoroutineScope.
    saveBitmapCoroutine.L$0 = obj;
    return saveBitmapCoroutine;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    SaveBitmapCoroutine saveBitmapCoroutine = (SaveBitmapCoroutine) create((CoroutineScope) obj, (Continuation2) obj2);
    Unit unit = Unit.INSTANCE;
    saveBitmapCoroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    Unit unit = Unit.INSTANCE;
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows when a failed result is resumed into the body, before anything is written.
    ResultUtils.throwOnFailure(obj);
    Bitmap bitmap = this.bitmap;
    CoroutineScope coroutineScope = (CoroutineScope) this.L$0;

    try {
      OutputStream stream = a_2.r(this.$context, this.$title, this.folder);
      // A null stream means nothing is written, and the body still returns Unit.
      if (stream != null) {
        try {
          // Quality 95 lies on the 0–100 scale of Bitmap.compress; JPEG drops any alpha channel.
          bitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream);
        } catch (Throwable th) {
          // On failure the stream is handed to closeFinally together with the error, which is then
          // rethrown; an Exception reaches the outer catch, while an Error escapes the coroutine.
          BundleUtils.closeFinally(stream, th);
          throw th;
        }
        // On success closeFinally gets null as the error.
        BundleUtils.closeFinally(stream, null);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return unit;
  }
}
