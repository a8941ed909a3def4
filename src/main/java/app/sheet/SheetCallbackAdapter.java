/*
 * SheetCallback that ignores slides and acts only on states 1 and 5 through fields of its holder,
 * always returning false.
 */
package app.sheet;

import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import op.a_2;

public final class SheetCallbackAdapter implements SheetCallback {
    public final i4_2 holder;

    public SheetCallbackAdapter(i4_2 holder) {
        this.holder = holder;
    }

    @Override
    public final void onSlide(float slideOffset) {
    }

    @Override
    public final boolean onStateChanged(int newState) {
        i4_2 currentHolder = this.holder;
        if (newState != 1) {
            // On state 5, invokes the callable stored in the holder's d field.
            if (newState == 5) {
                ((a_2) currentHolder.d).invoke();
            }
        } else if (!currentHolder.c) {
            // On state 1 with holder.c false, calls M(3) on the stored BottomSheetBehavior, if one
            // is present.
            BottomSheetBehavior behavior = (BottomSheetBehavior) currentHolder.e;
            if (behavior != null) {
                behavior.M(3);
            }
        }
        return false;
    }
}
