package app.fileops;

import android.content.Context;

import renmero.items.Media;

import app.gallery.MediaUris;

import continuation.Continuation2;

import coroutines.SuspendLambda;

import functions.Function2;

import app.coroutine.CoroutineScope;

import intrinsics.CoroutineSingletons;

import base.Unit;

import result.ResultUtils;

/**
 * Saves the given paths into the media store as audio under the title and folder. The body never
 * suspends.
 */
public final class SaveAudioCoroutine extends SuspendLambda implements Function2 {
  public final Context $context;
  public final boolean $isPublic;
  public final String $title;
  public final String folder;
  public final String[] $paths;

  public SaveAudioCoroutine(Context context, boolean z, String str, String str2, String[] strArr, Continuation2 continuation2) {
    super(2, continuation2);
    this.$context = context;
    this.$isPublic = z;
    this.$title = str;
    this.folder = str2;
    this.$paths = strArr;
  }

  @Override
  public final Continuation2 create(Object obj, Continuation2 continuation2) {
    Context context = this.$context;
    boolean z = this.$isPublic;
    String str = this.$title;
    String str2 = this.folder;
    String[] strArr = this.$paths;
    // Builds a fresh instance with the same captured values, bound to the new continuation. The
    // scope argument is not kept.
    return new SaveAudioCoroutine(context, z, str, str2, strArr, continuation2);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Runs the body at once on the caller's thread and always returns Unit, whatever the save did.
    SaveAudioCoroutine saveAudioCoroutine = (SaveAudioCoroutine) create((CoroutineScope) obj, (Continuation2) obj2);
    Unit unit = Unit.INSTANCE;
    saveAudioCoroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultUtils.throwOnFailure(obj);
    Context context = this.$context;
    String str = this.$title;
    String str2 = this.folder;
    String[] strArr = this.$paths;

    try {
      Media.Type audio = Media.Type.AUDIO;
      // isPublic picks which audio content URI is used.
      boolean z = this.$isPublic;
      FileUtils.saveToMediaStore(context, MediaUris.getContentUri(audio, z), str, str2, strArr);
    } catch (Exception e) {
      // Any failure is only printed, so callers get Unit and no signal that nothing was saved.
      e.printStackTrace();
    }
    return Unit.INSTANCE;
  }
}
