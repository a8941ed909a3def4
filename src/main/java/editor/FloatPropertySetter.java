/*
 * A callback that writes a float into the value field of one adjustment object. The kind given at
 * construction chooses the cast: 0 exposure, 1 contrast, 2 saturation, any other value warmth. It
 * returns Unit after each write.
 */
package editor;

import com.google.android.gms.internal.measurement.c4_2;

import filters.ContrastAdjustment;
import filters.ExposureAdjustment;
import filters.SaturationAdjustment;
import filters.WarmthAdjustment;
import functions.Callback;
import lang.Unit;

public final class FloatPropertySetter implements Callback {
    public final int kind;
    public final c4_2 target;

    /**
     * The adjustment passed in must be the class that kind selects, or the cast in invoke throws
     * ClassCastException.
     */
    public FloatPropertySetter(c4_2 adjustment, int i) {
        this.kind = i;
        this.target = adjustment;
    }

    // Stores the given float in the adjustment selected by kind
    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // Unboxes the argument, so a null or non-Float argument throws before any field changes.
        float floatValue = (Float) obj;
        c4_2 adjustment = this.target;
        switch (i) {
            case 0:
                ((ExposureAdjustment) adjustment).value = floatValue;
                break;
            case 1:
                ((ContrastAdjustment) adjustment).value = floatValue;
                break;
            case 2:
                ((SaturationAdjustment) adjustment).value = floatValue;
                break;
            default:
                ((WarmthAdjustment) adjustment).value = floatValue;
                break;
        }
        return Unit.INSTANCE;
    }
}
