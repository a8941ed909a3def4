/*
 * Singleton test that answers true exactly when its argument is a Media; null and any other type
 * give false.
 */
package app.gallery.ui;

import renmero.items.Media;

public final class MediaTypePredicate implements kotlin.jvm.functions.Function1 {
    public static final MediaTypePredicate INSTANCE = new MediaTypePredicate();

    @Override
    public final Object invoke(Object obj) {
        return obj instanceof Media;
    }
}
