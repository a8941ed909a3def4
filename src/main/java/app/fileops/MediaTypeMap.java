/*
 * Table indexed by Media.Type ordinal that gives 1 for IMAGE, 2 for VIDEO and 3 for AUDIO, and 0
 * for any other constant.
 */
package app.fileops;

import renmero.items.Media;

// Maps each media type's ordinal to its switch index.
public abstract class MediaTypeMap {
  public static final int[] map;

  static {
    int[] ordinals = new int[Media.Type.values().length];
    // A constant missing at run time throws NoSuchFieldError; the error is caught and leaves that
    // slot 0.
    try {
      ordinals[Media.Type.IMAGE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinals[Media.Type.VIDEO.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinals[Media.Type.AUDIO.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    map = ordinals;
  }
}
