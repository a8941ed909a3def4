package app.fileops;

import functions.Callback;

/**
 * Forwards the stored value to the callback unchanged. Both variants do the same, and a null
 * callback is skipped.
 */
public final class BooleanValueRunnable implements Runnable {
  // Selects the branch taken in run().
  public final int variant;
  public final boolean $value;
  public final Callback callback;

  public BooleanValueRunnable(Callback callback, boolean z, int variant) {
    this.variant = variant;
    this.callback = callback;
    this.$value = z;
  }

  @Override
  public final void run() {
    switch (variant) {
      case 0:
        Callback callback = this.callback;
        if (callback != null) {
          callback.invoke(this.$value);
        }
        return;
      default:
        Callback callback2 = this.callback;
        if (callback2 != null) {
          callback2.invoke(this.$value);
        }
        return;
    }
  }
}
