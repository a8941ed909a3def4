/*
 * Feeds one option's key bytes and value into a cache-key digest.
 */
package app.codec;

import java.security.MessageDigest;

public interface KeyUpdater {
   void update(byte[] keyBytes, Object value, MessageDigest digest);
}
