/*
 * Holds the option values chosen for one request and acts as a cache key over them. Equality and
 * hash follow the value map, so two Options with the same option-to-value pairs are
 * interchangeable. updateDiskCacheKey writes each option's key bytes and value into the digest
 * through that option's KeyUpdater. get returns a stored value or the option's default.
 */
package app.codec;

import java.security.MessageDigest;

import androidx.collection.SimpleArrayMap;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

public final class Options implements CacheKey {
   /**
    * Keyed by Option, so entries with equal keys replace each other.
    */
   public final CachedHashCodeArrayMap<Option, Object> values = new CachedHashCodeArrayMap<>();

   public boolean equals(Object other) {
      if (other instanceof Options) {
         other = (Options)other;
         return this.values.equals(((Options)other).values);
      } else {
         return false;
      }
   }

   public int hashCode() {
      return this.values.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Options{values=");
      builder.append(this.values);
      builder.append('}');
      return builder.toString();
   }

   public void updateDiskCacheKey(MessageDigest digest) {
      int index = 0;

      while(true) {
         SimpleArrayMap<Option, Object> map = this.values;
         // The map is re-read on each pass; an empty map returns at once and leaves the digest
         // unchanged.
         if (index >= map.size()) {
            return;
         }

         Option option = map.keyAt(index);
         Object value = this.values.valueAt(index);
         KeyUpdater updater = option.transformer;
         // Encodes the key once per Option and keeps the bytes for later calls.
         if (option.keyBytes == null) {
            option.keyBytes = option.key.getBytes(CacheKey.CHARSET);
         }

         // Entries go in map index order, so the digest depends on that order as well as on the
         // pairs.
         updater.update(option.keyBytes, value, digest);
         ++index;
      }
   }

   // Falls back to the option's default value when nothing was set.
   public Object get(Option option) {
      // containsKey tells an explicit null apart from an absent entry: after putting null for an
      // option, get returns null, not the default.
      SimpleArrayMap<Option, Object> map = this.values;
      return map.containsKey(option) ? map.get(option) : option.value;
   }
}
