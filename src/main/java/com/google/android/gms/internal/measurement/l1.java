/*
 * Adds nothing to k5_2; its one constructor passes params straight to super.
 */
package com.google.android.gms.internal.measurement;

public final class l1 extends k5_2 {
   public l1(l5_2 params) {
      super(params);
   }
}
