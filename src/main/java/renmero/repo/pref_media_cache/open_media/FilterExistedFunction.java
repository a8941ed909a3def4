/*
 * Kotlin Function1 predicate that casts its argument to Media and returns true only when no file
 * exists at its getPath().
 */
package renmero.repo.pref_media_cache.open_media;

import renmero.items.Media;

import kotlin.jvm.functions.Function1;

public final class FilterExistedFunction implements Function1 {
    @Override
    public final Object invoke(final Object obj) {
        return !new java.io.File(((Media) obj).getPath()).exists();
    }
}
