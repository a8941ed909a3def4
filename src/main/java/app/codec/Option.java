/*
 * A named, typed setting whose identity is its string key; it holds a default value and the
 * KeyUpdater that writes it into a digest.
 */
package app.codec;

import android.text.TextUtils;

import keys.NoopKeyUpdater;

public final class Option {
   public static final NoopKeyUpdater DEFAULT_TRANSFORMER = new NoopKeyUpdater(29);
   /**
    * Filled lazily by Options.updateDiskCacheKey and reused on later digests; volatile so other
    * threads see the stored array.
    */
   public volatile byte[] keyBytes;
   public final String key;
   public final Object value;
   public final KeyUpdater transformer;

   public Option(String key, Object value, KeyUpdater transformer) {
      // TextUtils.isEmpty rejects both null and "", so key is never null and equals and hashCode
      // can dereference it safely.
      if (!TextUtils.isEmpty(key)) {
         this.key = key;
         this.value = value;
         this.transformer = transformer;
      } else {
         throw new IllegalArgumentException("Must not be null or empty");
      }
   }

   /**
    * Takes value first and key second, the reverse of the constructor.
    */
   public static Option of(Object value, String key) {
      return new Option(key, value, DEFAULT_TRANSFORMER);
   }

   /**
    * Compares keys only, so two options with one key but different defaults are equal and take the
    * same map slot.
    */
   public boolean equals(Object other) {
      if (other instanceof Option) {
         other = (Option)other;
         return this.key.equals(((Option)other).key);
      } else {
         return false;
      }
   }

   public int hashCode() {
      return this.key.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Option{key='");
      builder.append(this.key);
      builder.append('\'');
      builder.append('}');
      return builder.toString();
   }
}
