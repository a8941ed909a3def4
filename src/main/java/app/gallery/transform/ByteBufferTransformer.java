/*
 * Converts a decoded resource according to mode: mode 0, the PASSTHROUGH instance, returns the
 * input unchanged. Any other mode treats the input as a GifDrawable and returns its raw GIF data
 * as a BytesResource.
 */
package app.gallery.transform;

import bytes.BytesResource;

import app.drawable.glide.GifDrawable;
import app.drawable.glide.GifFrameLoader;

import arrays.ArraySlice;

import bufferutil.ByteBufferUtil;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.Options;

import engine.Resource;

public final class ByteBufferTransformer implements Transformer{

	public final int mode;

	public static final ByteBufferTransformer PASSTHROUGH = new ByteBufferTransformer(0);

	public ByteBufferTransformer(int mode) {
		this.mode = mode;
	}

	@Override
	public Resource transform(Resource input, Options options) {
		int i = this.mode;
		switch(i){
			case 0: return input;
			default:
				// Requires the resource to hold a GifDrawable whose frame loader is a
				// GifFrameLoader, otherwise a ClassCastException is thrown.
				Object obj = input.get();
				GifDrawable gifDrawable = (GifDrawable)obj;
				ByteBuffer buffer = ((GifFrameLoader)gifDrawable.state.frameLoader).gifDecoder.rawData.asReadOnlyBuffer();
				AtomicReference atomicReference = ByteBufferUtil.BUFFER_REF;
				byte[] bytes;
				ArraySlice slice = null;
				// buffer comes from asReadOnlyBuffer, so isReadOnly() is true, slice stays null,
				// and the copy branch below runs.
				if(!buffer.isReadOnly() && buffer.hasArray()){
					bytes = buffer.array();
					int arrayOffset = buffer.arrayOffset();
					int limit = buffer.limit();;
					slice = new ArraySlice(bytes, arrayOffset, limit);
				}
				// Copy the bytes unless the backing array is exactly the buffer's content.
				if(slice == null || slice.offset != 0 || slice.limit != ((byte[])slice.array).length){
					ByteBuffer asReadOnlyBuffer = buffer.asReadOnlyBuffer();
					// Copies from index 0 up to the limit, whatever the source position. A limit
					// of 1024 gives a 1024-byte array.
					bytes = new byte[asReadOnlyBuffer.limit()];
					((ByteBuffer)asReadOnlyBuffer.position(0)).get(bytes);
				}
				else {
					bytes = buffer.array();
				}
				return new BytesResource(bytes);
		}
	}
}
