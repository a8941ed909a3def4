package app.codec;

import java.security.MessageDigest;

import maps.ValueMap;
import v.n_2;

public final class Options implements CacheKey {
   public final ValueMap values = new ValueMap(0);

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

   /**
    * Feeds every entry to the digest in index order, so the same entries in a different order give
    * a different digest.
    */
   public void updateDiskCacheKey(MessageDigest digest) {
      int index = 0;

      while(true) {
         n_2 map = this.values;
         if (index >= map.d) {
            return;
         }

         Option option = (Option)map.f(index);
         Object value = this.values.j(index);
         KeyUpdater updater = option.transformer;
         // Key bytes are built once per option and reused on later calls.
         if (option.keyBytes == null) {
            option.keyBytes = option.key.getBytes(CacheKey.CHARSET);
         }

         updater.update(option.keyBytes, value, digest);
         ++index;
      }
   }

   // Falls back to the option's default value when nothing was set.
   public Object get(Option option) {
      n_2 map = this.values;
      // containsKey keeps an explicitly stored null apart from an absent entry.
      return map.containsKey(option) ? map.get(option) : option.value;
   }
}
