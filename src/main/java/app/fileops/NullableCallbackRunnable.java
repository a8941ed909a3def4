/*
 * Runnable that calls a nullable one-argument callback with a Boolean chosen by variant, so that a
 * result can be posted to another thread such as the UI thread. Variants 0, 1, 3, 4, 5 and 6
 * deliver false. Variants 2 and 7 through 13 deliver true, as does every other value, negative
 * ones included. A null callback makes run do nothing.
 */
package app.fileops;

import kotlin.jvm.functions.Function1;

public final class NullableCallbackRunnable implements Runnable {
  // Selects which result is passed to the callback.
  public final int variant;
  public final Function1 callback;

  public NullableCallbackRunnable(Function1 callback, int variant) {
    this.variant = variant;
    this.callback = callback;
  }

  @Override
  public final void run() {
    // Example: ExportAction posts variant 14, which matches no case and lands in default, so its
    // callback receives true.
    switch (variant) {
      case 0:
        Function1 callback = this.callback;
        if (callback != null) {
          callback.invoke(false);
        }
        return;
      case 1:
        Function1 callback2 = this.callback;
        if (callback2 != null) {
          callback2.invoke(false);
        }
        return;
      // Case 2 is the only value below 7 that delivers true; its neighbours 1 and 3 both deliver
      // false.
      case 2:
        Function1 callback3 = this.callback;
        if (callback3 != null) {
          callback3.invoke(true);
        }
        return;
      case 3:
        Function1 callback4 = this.callback;
        if (callback4 != null) {
          callback4.invoke(false);
        }
        return;
      case 4:
        Function1 callback5 = this.callback;
        if (callback5 != null) {
          callback5.invoke(false);
        }
        return;
      case 5:
        Function1 callback6 = this.callback;
        if (callback6 != null) {
          callback6.invoke(false);
        }
        return;
      case 6:
        Function1 callback7 = this.callback;
        if (callback7 != null) {
          callback7.invoke(false);
        }
        return;
      case 7:
        Function1 callback8 = this.callback;
        if (callback8 != null) {
          callback8.invoke(true);
        }
        return;
      case 8:
        Function1 callback9 = this.callback;
        if (callback9 != null) {
          callback9.invoke(true);
        }
        return;
      case 9:
        Function1 callback10 = this.callback;
        if (callback10 != null) {
          callback10.invoke(true);
        }
        return;
      case 10:
        Function1 callback11 = this.callback;
        if (callback11 != null) {
          callback11.invoke(true);
        }
        return;
      case 11:
        Function1 callback12 = this.callback;
        if (callback12 != null) {
          callback12.invoke(true);
        }
        return;
      case 12:
        Function1 callback13 = this.callback;
        if (callback13 != null) {
          callback13.invoke(true);
        }
        return;
      case 13:
        Function1 callback14 = this.callback;
        if (callback14 != null) {
          callback14.invoke(true);
        }
        return;
      // This branch catches 14 and above as well as negative values, so changing it changes the
      // result for all of them at once.
      default:
        Function1 callback15 = this.callback;
        if (callback15 != null) {
          callback15.invoke(true);
        }
        return;
    }
  }
}
