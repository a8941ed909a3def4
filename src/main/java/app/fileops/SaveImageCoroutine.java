/*
 * Coroutine body that writes image entries to the media store. It calls FileUtils.saveToMediaStore
 * with the content URI that MediaUrisKt.getContentUri returns for IMAGE and $isPublic, together
 * with the title, folder and paths. create copies the captured values into a new instance bound to
 * the given continuation, and invoke runs that instance's body at once and returns Unit.
 */
package app.fileops;

import android.content.Context;

import renmero.items.Media;

import app.gallery.MediaUrisKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.ResultKt;

public final class SaveImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Context $context;
  public final boolean $isPublic;
  public final String $title;
  public final String folder;
  public final String[] $paths;

  public SaveImageCoroutine(Context context, boolean z, String str, String str2, String[] strArr, Continuation continuation2) {
    super(2, continuation2);
    this.$context = context;
    this.$isPublic = z;
    this.$title = str;
    this.folder = str2;
    this.$paths = strArr;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation2) {
    Context context = this.$context;
    boolean z = this.$isPublic;
    String str = this.$title;
    String str2 = this.folder;
    String[] strArr = this.$paths;
    return new SaveImageCoroutine(context, z, str, str2, strArr, continuation2);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    SaveImageCoroutine saveImageCoroutine = (SaveImageCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    saveImageCoroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows when a failed result is resumed into the body, before any save starts.
    ResultKt.throwOnFailure(obj);
    Context context = this.$context;
    String str = this.$title;
    String str2 = this.folder;
    String[] strArr = this.$paths;

    // Any Exception from the save is printed and swallowed, so callers see the same Unit whether
    // or not the save succeeded.
    try {
      Media.Type image = Media.Type.IMAGE;
      boolean z = this.$isPublic;
      // $isPublic selects between the two URIs that MediaUrisKt.getContentUri can return for
      // IMAGE.
      FileUtils.saveToMediaStore(context, MediaUrisKt.getContentUri(image, z), str, str2, strArr);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return Unit.INSTANCE;
  }
}
