package com.google.android.gms.internal.ads;

public final class o00 implements Runnable {
   public final int b;
   public final p00 c;
   public final int d;
   public final int e;

   public o00(p00 runner, int index, int value, int mode) {
      this.b = mode;
      this.c = runner;
      this.d = index;
      this.e = value;
   }

   @Override
   public final void run() {
      // Mode 0 runs the step directly; any other mode re-posts this task in mode 0 on the runner's executor.
      switch (b) {
         case 0: {
            // The step receives index minus one. The re-posted task below keeps the original
            // index, so the decrement happens only once.
            this.c.t(d - 1, e);
            return;
         }
         default: {
            p00 runner = this.c;
            // Mode 0 never posts again, so the hand-off stops after one hop.
            runner.c.execute(new o00(runner, d, e, 0));
            return;
         }
      }
   }
}
