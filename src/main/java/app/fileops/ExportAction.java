/*
 * Two-step export action run as a Function0. Variant 0 asks the activity for access to path and,
 * only when the answer is true, runs a variant-1 copy built from the same scope, activity, path,
 * callback and job. Variant 1 reports true straight away on Android 11 or later; otherwise it
 * hands a TaskRunnable holding the scope, job and callback to FileUtils.runForPath.
 */
package app.fileops;


import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.Job;

import app.gallery.ui2.BaseGalleryActivity;

import app.tasks.TaskRunnable;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ExportAction implements Function0 {
  // Selects the branch taken in invoke().
  public final int variant;
  public final BaseGalleryActivity activity;
  public final Function1 callback;
  public final Job job;
  public final String path;
  public final CoroutineScope scope;

  public ExportAction(CoroutineScope coroutineScope, BaseGalleryActivity baseGalleryActivity, String str, Function1 callback, Job coroutineJob, int variant) {
    this.variant = variant;
    this.scope = coroutineScope;
    this.activity = baseGalleryActivity;
    this.path = str;
    this.callback = callback;
    this.job = coroutineJob;
  }

  @Override
  public final Object invoke() {
    switch (variant) {
      case 0:
        Function1 callback = this.callback;
        Job coroutineJob = this.job;
        CoroutineScope coroutineScope = this.scope;
        BaseGalleryActivity baseGalleryActivity = this.activity;
        String str = this.path;
        { final Function0 action = new ExportAction(coroutineScope, baseGalleryActivity, str, callback, coroutineJob, 1); baseGalleryActivity.requestFolderAccess(str, granted -> { if (granted) action.invoke(); return Unit.INSTANCE; }); }
        return Unit.INSTANCE;
      default:
        boolean isAndroid11OrLater = DeviceUtils.isAndroid11OrLater();
        Function1 callback2 = this.callback;
        BaseGalleryActivity baseGalleryActivity2 = this.activity;
        if (isAndroid11OrLater) {
          // Variant 14 matches no case in NullableCallbackRunnable and falls to its default
          // branch, so a non-null callback gets true on the UI thread; the path and job go unused
          // here.
          baseGalleryActivity2.runOnUiThread(new NullableCallbackRunnable(callback2, 14));
        } else {
          CoroutineScope coroutineScope2 = this.scope;
          Job coroutineJob2 = this.job;
          // Below Android 11 the work goes through FileUtils.runForPath for path, and the job
          // launched earlier travels inside the TaskRunnable.
          TaskRunnable taskRunnable = new TaskRunnable(coroutineScope2, baseGalleryActivity2, coroutineJob2, callback2);
          FileUtils.runForPath(baseGalleryActivity2, this.path, taskRunnable);
        }
        return Unit.INSTANCE;
    }
  }
}
