package app.fileops;

import androidx.appcompat.app.a_2;

import app.coroutine.CoroutineScope;

import app.coroutine.CoroutineJob;

import app.gallery.ui2.BaseGalleryActivity;

import app.tasks.TaskRunnable;

import functions.Supplier;

import functions.Callback;

import base.Unit;

public final class ExportAction implements Supplier {
  // Selects the branch taken in invoke().
  public final int variant;
  public final BaseGalleryActivity activity;
  public final Callback callback;
  public final CoroutineJob job;
  public final String path;
  public final CoroutineScope scope;

  public ExportAction(CoroutineScope coroutineScope, BaseGalleryActivity baseGalleryActivity, String str, Callback callback, CoroutineJob coroutineJob, int variant) {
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
      // This first step hands a variant-1 copy with the same fields to a_2.E. The second step runs
      // only when that copy is invoked.
      case 0:
        Callback callback = this.callback;
        CoroutineJob coroutineJob = this.job;
        CoroutineScope coroutineScope = this.scope;
        BaseGalleryActivity baseGalleryActivity = this.activity;
        String str = this.path;
        a_2.E(baseGalleryActivity, str, new ExportAction(coroutineScope, baseGalleryActivity, str, callback, coroutineJob, 1));
        return Unit.INSTANCE;
      default:
        // In the second step, when isAndroid11OrLater is true, the path work is skipped and true
        // is posted to the callback on the UI thread through variant 14.
        boolean isAndroid11OrLater = DeviceUtils.isAndroid11OrLater();
        Callback callback2 = this.callback;
        BaseGalleryActivity baseGalleryActivity2 = this.activity;
        if (isAndroid11OrLater) {
          baseGalleryActivity2.runOnUiThread(new NullableCallbackRunnable(callback2, 14));
        } else {
          // Otherwise the path runs through a TaskRunnable holding the scope, activity, job and
          // callback.
          CoroutineScope coroutineScope2 = this.scope;
          CoroutineJob coroutineJob2 = this.job;
          TaskRunnable taskRunnable = new TaskRunnable(coroutineScope2, baseGalleryActivity2, coroutineJob2, callback2);
          FileUtils.runForPath(baseGalleryActivity2, this.path, taskRunnable);
        }
        return Unit.INSTANCE;
    }
  }
}
