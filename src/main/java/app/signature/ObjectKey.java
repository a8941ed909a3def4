/*
 * Wraps any non-null object as a cache key whose digest bytes, equality and hash all come from
 * that object. Two keys are equal when their wrapped objects are equal.
 */
package app.signature;

import app.codec.CacheKey;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

public final class ObjectKey implements CacheKey
{
    public ObjectKey(Object obj)
    {
        // Rejects null up front, so the later toString, equals and hashCode calls on object cannot
        // meet null.
        Preconditions.checkNotNull(obj, "Argument must not be null");
        this.object = obj;
    }

    public final Object object;

    @Override
    public final void updateDiskCacheKey(MessageDigest digest)
    {
        // Digests the object's toString text in CacheKey.CHARSET, so objects that print the same
        // give identical disk keys.
        digest.update(this.object.toString().getBytes(CacheKey.CHARSET));
    }

    @Override
    public final boolean equals(Object obj)
    {
        if ((obj instanceof ObjectKey))
        {
            return this.object.equals(((ObjectKey)obj).object);
        } else
        {
            return false;
        }
    }

    @Override
    public final int hashCode()
    {
        return this.object.hashCode();
    }

    @Override
    public final String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("ObjectKey{object=");
        sb.append(this.object);
        sb.append('}');
        return sb.toString();
    }
}
