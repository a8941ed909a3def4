package app.folders;

import java.util.function.Predicate;

/**
 * Adapts TrashFolderFilter.filter to Predicate.
 */
public final class InvokePredicate implements Predicate {

    @Override // java.util.function.Predicate
    public final boolean test(Object t) {
        // A null result throws on unboxing.
        return ((Boolean) TrashFolderFilter.filter.invoke(t)).booleanValue();
    }
}
