/*
 * Runnable that delivers a Boolean captured at construction to a one-argument callback when run.
 */
package app.fileops;

import kotlin.jvm.functions.Function1;

public final class BooleanValueRunnable implements Runnable {
  // Selects the branch taken in run().
  public final int variant;
  public final boolean $value;
  public final Function1 callback;

  public BooleanValueRunnable(Function1 callback, boolean z, int variant) {
    this.variant = variant;
    this.callback = callback;
    this.$value = z;
  }

  @Override
  public final void run() {
    // Both branches act alike: the stored $value is passed on unchanged, and a null callback makes
    // run return without doing anything instead of throwing.
    switch (variant) {
      case 0:
        Function1 callback = this.callback;
        if (callback != null) {
          callback.invoke(this.$value);
        }
        return;
      default:
        Function1 callback2 = this.callback;
        if (callback2 != null) {
          callback2.invoke(this.$value);
        }
        return;
    }
  }
}
