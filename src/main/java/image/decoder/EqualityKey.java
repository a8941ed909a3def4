/*
 * TransitionOptions subclass that is equal only to another EqualityKey that the parent comparison
 * also accepts.
 */
package image.decoder;

import com.bumptech.glide.TransitionOptions;

public final class EqualityKey extends TransitionOptions {
    @Override // com.bumptech.glide.TransitionOptions
    public final boolean equals(Object obj) {
        return (obj instanceof EqualityKey) && super.equals(obj);
    }
}
