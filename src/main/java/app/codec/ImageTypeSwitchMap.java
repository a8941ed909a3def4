/*
 * Maps each Glide ImageType ordinal to a small case number: WEBP to 1, WEBP_A to 2, ANIMATED_WEBP
 * to 3, and every other type to 0.
 */
package app.codec;

import com.bumptech.glide.load.ImageHeaderParser;

public abstract class ImageTypeSwitchMap {
   /**
    * Sized from values().length so every ordinal of the loaded enum is a valid index.
    */
   public static final int[] $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType = new int[ImageHeaderParser.ImageType.values().length];

   static {
      // Each entry has its own catch, so the class still loads if the runtime enum lacks one of
      // these constants.
      try {
         $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.WEBP.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.WEBP_A.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.ANIMATED_WEBP.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
   }
}
