/*
 * Declares two option keys for GIF decoding: the decode format, which defaults to
 * DecodeFormat.DEFAULT, and a switch to turn off animation, which defaults to false.
 */
package app.drawable.glide;

import com.bumptech.glide.load.DecodeFormat;
import app.codec.Option;

public abstract class GifOptions {
    public static final Option DECODE_FORMAT =
            Option.of(
                    DecodeFormat.DEFAULT,
                    "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
    public static final Option DISABLE_ANIMATION =
            Option.of(false, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
