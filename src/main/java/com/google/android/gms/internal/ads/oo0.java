/*
 * Queues work for URLs on the held executor: a picks one of two task types from a static check and
 * a flag, and b runs each list element through a with no listener.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.zzr;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public final class oo0 {
   public final Context a;
   public final lx0 b;
   public final zzr c;
   public final wn0 d;

   public oo0(Context context, lx0 executor, zzr helper, wn0 signals) {
      this.a = context;
      this.b = executor;
      this.c = helper;
      this.d = signals;
   }

   public final void a(String url, un0 listener) {
      Executor executor = this.b;
      // The listener reaches a task only when both checks pass; otherwise it is dropped.
      if (!wn0.a() || !(Boolean) hh_2.d.o()) {
         executor.execute(new vn0(this, 1, url));
         return;
      }

      executor.execute(new y_2(this, url, listener, 8));
   }

   public final void b(List urls) {
      Iterator iterator = urls.iterator();

      while (iterator.hasNext()) {
         this.a((String) iterator.next(), (un0) null);
      }
   }
}
