package image.decoder;

import com.bumptech.glide.p_2;

/**
 * Equal only to another EqualityKey that the superclass also considers equal.
 */
public final class EqualityKey extends p_2 {
    @Override // com.bumptech.glide.p_2
    public final boolean equals(Object obj) {
        return (obj instanceof EqualityKey) && super.equals(obj);
    }
}
