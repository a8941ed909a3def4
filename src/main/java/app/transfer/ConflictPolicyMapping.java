/*
 * Maps a ConflictPolicy ordinal to a switch case: SaveBoth gives 1, Skip gives 2, and Overwrite
 * stays 0, the default.
 */
package app.transfer;

public abstract class ConflictPolicyMapping {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[ConflictPolicy.values().length];
      // NoSuchFieldError is swallowed, so a constant missing at run time leaves its slot at 0.
      try {
         mapping[ConflictPolicy.SaveBoth.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         mapping[ConflictPolicy.Skip.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      $EnumSwitchMapping$0 = mapping;
   }
}
