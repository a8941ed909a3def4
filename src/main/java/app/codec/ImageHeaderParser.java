/*
 * Reads an image's type and its orientation from its header, from either a stream or a byte
 * buffer.
 */
package app.codec;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;


public interface ImageHeaderParser {
   ImageType getImageType(InputStream input) throws IOException;

   ImageType getImageType(ByteBuffer buffer) throws IOException;

   /**
    * The ArrayPool lends the temporary byte arrays used while reading, in both overloads.
    */
   int getOrientation(InputStream input, ArrayPool pool) throws IOException;

   int getOrientation(ByteBuffer buffer, ArrayPool pool) throws IOException;
}
