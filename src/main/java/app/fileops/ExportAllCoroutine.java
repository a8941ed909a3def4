/*
 * Coroutine body that starts exporting a list of media items. It launches a FolderScanner job over
 * the items in the receiving scope, then asks the activity for access to $title. On a true answer
 * it runs an ExportAction in variant 0, which asks for access to folder before the final step.
 * create copies the captured values and stores the scope in L$0; invoke runs create and
 * invokeSuspend back to back and returns Unit.
 */
package app.fileops;

import java.util.List;


import app.gallery.ui2.BaseGalleryActivity;

import kotlinx.coroutines.CoroutineScope;

import app.coroutine.CoroutineLauncher;

import kotlinx.coroutines.Job;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.ResultKt;

public final class ExportAllCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final BaseGalleryActivity $activity;
  public final List $items;
  public final Function1 $callback;
  public final String folder;
  public final String $title;
  public Object L$0;

  /**
   * Argument order matters: the title comes before the item list and the folder after it, and
   * create passes them back in the same positions.
   */
  public ExportAllCoroutine(BaseGalleryActivity baseGalleryActivity, String str, List list, String str2, Function1 callback, Continuation continuation2) {
    super(2, continuation2);
    this.$activity = baseGalleryActivity;
    this.$title = str;
    this.$items = list;
    this.folder = str2;
    this.$callback = callback;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation2) {
    String str = this.folder;
    Function1 callback = this.$callback;
    BaseGalleryActivity baseGalleryActivity = this.$activity;
    String str2 = this.$title;
    List list = this.$items;
    ExportAllCoroutine exportAllCoroutine = new ExportAllCoroutine(baseGalleryActivity, str2, list, str, callback, continuation2);
    // L$0 must be set before invokeSuspend, which casts it to CoroutineScope; an instance made
    // only through the constructor has it null.
    exportAllCoroutine.L$0 = obj;
    return exportAllCoroutine;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ExportAllCoroutine exportAllCoroutine = (ExportAllCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    exportAllCoroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows when a failed result is resumed into the body; the body never suspends, so it runs
    // once from start to Unit.
    ResultKt.throwOnFailure(obj);
    CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
    BaseGalleryActivity baseGalleryActivity = this.$activity;
    List list = this.$items;
    // The scan job is launched before any access request and is not cancelled when access is
    // denied; it is passed on so that it reaches the TaskRunnable.
    Job job = CoroutineLauncher.launch(coroutineScope, null, null, new FolderScanner(list, baseGalleryActivity, null), 3);
    Function1 callback = this.$callback;
    String str = this.folder;
    ExportAction exportAction = new ExportAction(coroutineScope, baseGalleryActivity, str, callback, job, 0);
    { final Function0 action = exportAction; baseGalleryActivity.requestFolderAccess(this.$title, granted -> { if (granted) action.invoke(); return Unit.INSTANCE; }); }
    return Unit.INSTANCE;
  }
}
