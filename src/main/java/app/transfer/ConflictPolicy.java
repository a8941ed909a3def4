/*
 * Three policies for a target that already exists (Overwrite, SaveBoth, Skip), plus a cached list
 * of the entries.
 */
package app.transfer;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ConflictPolicy {
   Overwrite,
   SaveBoth,
   Skip;

   private static final EnumEntries<ConflictPolicy> ENTRIES;

   static {
      ConflictPolicy[] policies = values();
      ENTRIES = EnumEntriesKt.enumEntries(policies);
   }
}
