/*
 * Runnable that reports a failure: it shows a short toast with the unknown-error string on the
 * given activity, then calls the callback with false.
 */
package app.fileops;

import kotlin.jvm.functions.Function1;

import app.gallery.ui2.BaseGalleryActivity;

import android.widget.Toast;

import com.easy.apps.garbebex.R;

public final class ErrorToastRunnable implements Runnable {
  // Selects the branch taken in run().
  public final int variant;
  public final BaseGalleryActivity activity;
  public final Function1 callback;

  public ErrorToastRunnable(BaseGalleryActivity baseGalleryActivity, Function1 callback, int variant) {
    this.variant = variant;
    this.activity = baseGalleryActivity;
    this.callback = callback;
  }

  @Override
  public final void run() {
    // Both branches do the same. Toast.makeText needs a thread with a Looper, so this must run on
    // one such as the UI thread. The callback is not null-checked and is called only after show()
    // returns.
    switch (variant) {
      case 0:
        BaseGalleryActivity activity = this.activity;
        Function1 callback = this.callback;
        // The 0 passed as duration is Toast.LENGTH_SHORT.
        Toast.makeText(activity, R.string.unknown_error_occurred, 0).show();
        callback.invoke(false);
        return;
      default:
        BaseGalleryActivity activity2 = this.activity;
        Function1 callback2 = this.callback;
        Toast.makeText(activity2, R.string.unknown_error_occurred, 0).show();
        callback2.invoke(false);
        return;
    }
  }
}
