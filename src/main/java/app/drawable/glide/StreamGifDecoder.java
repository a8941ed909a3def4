/*
 * Decodes a GIF from an InputStream by reading the whole stream into memory and passing it,
 * wrapped as a ByteBuffer, to the wrapped decoder. handles accepts a source only when animation is
 * not disabled and the header parsers report a GIF.
 */
package app.drawable.glide;

import android.util.Log;

import app.codec.Options;
import app.codec.ResourceDecoder;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import engine.Resource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;


public final class StreamGifDecoder implements ResourceDecoder {
    public final ResourceDecoder decoder;
    public final ArrayList decoders;
    public final ArrayPool arrayPool;

    public StreamGifDecoder(ArrayList parsers, ResourceDecoder decoder, ArrayPool arrayPool) {
        this.decoders = parsers;
        this.decoder = decoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        byte[] bytes;
        Resource result;
        InputStream is = (InputStream) source;
        // Reads in 16 KB chunks into a buffer that grows as needed, so a stream of any length is
        // held in memory whole before decoding.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(16384);
        bytes = null;
        try {
            byte[] data = new byte[16384];
            int read;
            while ((read = is.read(data)) != -1) {
                baos.write(data, 0, read);
            }
            baos.flush();
            bytes = baos.toByteArray();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
        }
        result = null;
        if (bytes != null) {
            result = decoder.decode(ByteBuffer.wrap(bytes), width, height, options);
        }
        return result;
    }

    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        // The option is checked first, so the stream header is not read at all when animation is
        // disabled.
        return !(Boolean) options.get(GifOptions.DISABLE_ANIMATION)
                && ImageHeaderParserUtils.getType(decoders, (InputStream) source, arrayPool)
                == ImageHeaderParser.ImageType.GIF;
    }
}
