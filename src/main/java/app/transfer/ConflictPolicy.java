package app.transfer;

import enums.EnumEntries;
import app.enums.util.EnumEntriesUtils;

public enum ConflictPolicy {
   Overwrite,
   SaveBoth,
   Skip;

   /**
    * Entries follow declaration order, so reordering constants changes their ordinals.
    */
   private static final EnumEntries ENTRIES;

   static {
      ConflictPolicy[] policies = values();
      ENTRIES = EnumEntriesUtils.entriesOf((Enum[])policies);
   }
}
