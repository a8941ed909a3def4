/*
 * Cache key that pairs an inner key with an int version. A change in either part changes its
 * digest, equality and hash.
 */
package app.signature;

import app.codec.CacheKey;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.util.Util;

public final class PairSignature implements CacheKey
{
    public PairSignature(int data, CacheKey key)
    {
        this.dataVersion = data;
        this.inner = key;
    }

    public final int dataVersion;
    
    public final CacheKey inner;

    @Override
    public final void updateDiskCacheKey(MessageDigest digest)
    {
        this.inner.updateDiskCacheKey(digest);
        // Appends the version as four big-endian bytes after the inner key's bytes; for example
        // version 1 adds 00 00 00 01.
        digest.update(ByteBuffer.allocate(Integer.SIZE / Byte.SIZE).putInt(this.dataVersion).array());
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean z;
        if ((obj instanceof PairSignature))
        {
            PairSignature pairskey = (PairSignature)obj;
            // Both parts must match; the same inner key with version 1 against version 2 gives
            // false.
            if (this.dataVersion == pairskey.dataVersion && this.inner.equals(pairskey.inner))
            {
                z = true;
            } else
            {
                z = false;
            }
        } else
        {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode()
    {
        // The hash combines the inner key and the version, in line with equals.
        return Util.hashCode(this.inner, this.dataVersion);
    }
}
