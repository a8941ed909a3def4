/*
 * Wraps TrashFolderFilter as a Predicate: each tested object is cast to Item, and the Boolean it
 * returns is unboxed.
 */
package app.folders;

import java.util.function.Predicate;

import renmero.items.Item;

/**
 * Adapts TrashFolderFilter to Predicate.
 */
public final class InvokePredicate implements Predicate {

    @Override // java.util.function.Predicate
    public final boolean test(Object t) {
        return ((Boolean) TrashFolderFilter.INSTANCE.invoke((Item) t)).booleanValue();
    }
}
