/*
 * Resource decoder that accepts only animated WebP, plus animated AVIF on API 31 and above, and
 * decodes it through android.graphics.ImageDecoder via RegistryParams.decodeSource. variant
 * chooses the input form: 0 takes a ByteBuffer and any other value takes an InputStream, which
 * ByteBuffers.fromStream first turns into a ByteBuffer. The header sniffing uses the parser list
 * and array pool kept in registry.
 */
package image.decoder;

import android.graphics.ImageDecoder;
import android.os.Build;

import analytics.RegistryParams;

import app.codec.Options;
import app.codec.ResourceDecoder;

import app.task.ImageTypeReader;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import engine.Resource;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import pool.ByteArrayPool;

import support.ByteBuffers;

public final class ImageDecoderAdapter implements ResourceDecoder {
    // 0 handles ByteBuffer input, any other value handles InputStream input
    public final int variant;
    public final RegistryParams registry;

    public ImageDecoderAdapter(RegistryParams registryParams, int i) {
        this.variant = i;
        this.registry = registryParams;
    }

    /**
     * Identifies the image type with the registry's parsers; the stream path also passes the
     * registry's array pool to the reader. Below SDK 31 an animated AVIF returns false, and any
     * static or unknown type is rejected on every version.
     */
    @Override // app.codec.ResourceDecoder
    public final boolean handles(Object data, Options options) throws IOException {
        switch (this.variant) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) data;
                ImageHeaderParser$ImageType type = ImageTypeReader.getType((ArrayList) this.registry.parsers, byteBuffer);
                return type == ImageHeaderParser$ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && type == ImageHeaderParser$ImageType.ANIMATED_AVIF);
            default:
                InputStream inputStream = (InputStream) data;
                RegistryParams registryParams = this.registry;
                ImageHeaderParser$ImageType typeStream = ImageTypeReader.getTypeStream((ArrayList) registryParams.parsers, inputStream, (ByteArrayPool) registryParams.arrayPool);
                return typeStream == ImageHeaderParser$ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && typeStream == ImageHeaderParser$ImageType.ANIMATED_AVIF);
        }
    }

    /**
     * The requested width and height (i and i2) and the options pass unchanged to decodeSource.
     * handles is expected to have accepted the data first.
     */
    @Override // app.codec.ResourceDecoder
    public final Resource decode(Object data, int i, int i2, Options options) throws IOException {
        switch (this.variant) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) data;
                return RegistryParams.decodeSource(ImageDecoder.createSource(byteBuffer), i, i2, options);
            default:
                return RegistryParams.decodeSource(ImageDecoder.createSource(ByteBuffers.fromStream((InputStream) data)), i, i2, options);
        }
    }
}
