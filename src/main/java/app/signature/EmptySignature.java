/*
 * Single shared cache key that adds no bytes to a disk-cache digest.
 */
package app.signature;

import app.codec.CacheKey;

import java.security.MessageDigest;

public final class EmptySignature implements CacheKey
{
    /**
     * Shared instance; equals is not overridden, so keys compare by identity.
     */
    public static final EmptySignature INSTANCE;

    static
    {
        INSTANCE = new EmptySignature();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest digest)
    {
    }

    @Override
    public final String toString()
    {
        return "EmptySignature";
    }
}
