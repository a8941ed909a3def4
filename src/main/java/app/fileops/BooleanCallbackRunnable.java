/*
 * Runnable that calls a one-argument callback with a fixed Boolean chosen by variant: true for 0
 * and 1, false for every other value.
 */
package app.fileops;

import kotlin.jvm.functions.Function1;

public final class BooleanCallbackRunnable implements Runnable {
  // Selects which result is passed to the callback.
  public final int variant;
  public final Function1 callback;

  public BooleanCallbackRunnable(Function1 callback, int variant) {
    this.variant = variant;
    this.callback = callback;
  }

  @Override
  public final void run() {
    // The callback is not null-checked here, so a null callback throws NullPointerException when
    // run.
    switch (variant) {
      case 0:
        this.callback.invoke(true);
        return;
      case 1:
        this.callback.invoke(true);
        return;
      default:
        this.callback.invoke(false);
        return;
    }
  }
}
