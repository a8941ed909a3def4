/*
 * A shared Function1 instance that reports whether its argument is a Material Chip, returning a
 * boxed Boolean, with null giving false.
 */
package app.gallery2;

import com.google.android.material.chip.Chip;

import kotlin.jvm.functions.Function1;

public final class IsChipPredicate implements Function1 {
    public static final IsChipPredicate instance;

    static {
        instance = new IsChipPredicate();
    }

    @Override
    public final Object invoke(Object object) {
        return object instanceof Chip;
    }
}
