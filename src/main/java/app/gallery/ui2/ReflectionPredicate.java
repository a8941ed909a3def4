/*
 * Predicate that casts each item to Media and returns the Boolean MissingFileFilter gives for it.
 */
package app.gallery.ui2;

import renmero.items.Media;

import java.util.function.Predicate;

public final class ReflectionPredicate implements Predicate {
    @Override
    public final boolean test(Object item) {
        return ((Boolean) MissingFileFilter.INSTANCE.invoke((Media) item)).booleanValue();
    }
}
