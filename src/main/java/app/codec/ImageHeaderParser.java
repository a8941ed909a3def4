package app.codec;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import pools.ByteArrayPool;

public interface ImageHeaderParser {
   ImageHeaderParser$ImageType getImageType(InputStream input) throws IOException;

   ImageHeaderParser$ImageType getImageType(ByteBuffer buffer) throws IOException;

   /**
    * Reads orientation from the header; pool supplies the temporary byte arrays.
    */
   int getOrientation(InputStream input, ByteArrayPool pool) throws IOException;

   int getOrientation(ByteBuffer buffer, ByteArrayPool pool) throws IOException;
}
