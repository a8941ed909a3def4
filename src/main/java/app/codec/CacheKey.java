/*
 * Defines keys that compare by value and can write their identity into a message digest, so equal
 * keys give equal disk cache entries.
 */
package app.codec;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey {
   /**
    * Used by Options to turn each option's string key into bytes before hashing.
    */
   Charset CHARSET = Charset.forName("UTF-8");

   boolean equals(Object other);

   int hashCode();

   void updateDiskCacheKey(MessageDigest digest);
}
