/*
 * Copies the params' keys and names maps into new HashMaps a and b, shallowly.
 */
package com.google.android.gms.internal.ads;

import analytics.RegistryParams;
import java.util.HashMap;

public final class l11 {
   public final HashMap a;
   public final HashMap b;

   public l11(RegistryParams params) {
      this.a = new HashMap((HashMap) params.keys);
      this.b = new HashMap((HashMap) params.names);
   }
}
