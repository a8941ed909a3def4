package app.fileops;

import androidx.lifecycle.r1_2;

import app.gallery.ui2.BaseGalleryActivity;

import app.ui3.ToastHelper;

import com.easy.apps.garbebex.R;

/**
 * Shows the unknown-error toast on the activity and then reports false to the callback. Every
 * variant behaves the same.
 */
public final class ErrorToastRunnable implements Runnable {
  // Selects the branch taken in run().
  public final int variant;
  public final BaseGalleryActivity activity;
  public final r1_2 callback;

  public ErrorToastRunnable(BaseGalleryActivity baseGalleryActivity, r1_2 callback, int variant) {
    this.variant = variant;
    this.activity = baseGalleryActivity;
    this.callback = callback;
  }

  @Override
  public final void run() {
    switch (variant) {
      case 0:
        BaseGalleryActivity activity = this.activity;
        r1_2 callback = this.callback;
        // The toast is shown before the callback runs. The callback is not null-checked.
        ToastHelper.makeText(activity, R.string.unknown_error_occurred, 0).show();
        callback.invoke(false);
        return;
      default:
        BaseGalleryActivity activity2 = this.activity;
        r1_2 callback2 = this.callback;
        ToastHelper.makeText(activity2, R.string.unknown_error_occurred, 0).show();
        callback2.invoke(false);
        return;
    }
  }
}
