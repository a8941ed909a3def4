package keys;

import app.codec.KeyUpdater;

import java.security.MessageDigest;

/** The default key updater of an option: it adds nothing to the disk cache key. */
public final class NoopKeyUpdater implements KeyUpdater {
   public final int kind;

   public NoopKeyUpdater(int kind) {
      this.kind = kind;
   }

   @Override
   public void update(byte[] keyBytes, Object value, MessageDigest digest) {
   }
}
