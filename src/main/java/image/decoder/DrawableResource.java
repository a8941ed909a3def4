/*
 * Adapts a Drawable into an engine Resource that can also be initialized, with variant choosing
 * among a plain drawable, a GifDrawable and a WebpDrawable. get hands out a fresh Drawable from
 * the constant state when one exists. getSize estimates a byte count per kind of drawable. recycle
 * stops animated drawables, returns their bitmaps and arrays to the pools and nulls the loader and
 * decoder fields. getSize and initialize read those same fields, so they belong before recycle.
 */
package image.decoder;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.o_2;

import engine.Initializable;
import engine.Resource;

import gif.GifDrawable;
import app.drawable.glide.GifFrameLoader;
import app.drawable.glide.GifFrameTarget;

import gifdecoder.GifDecoder;

import pool.BitmapPool;
import pool.ByteArrayPool;

import provider.EntitlementObserver;

import support.Checks;

import webp.WebpDrawable;
import webp.WebpFrame;
import webp.WebpFrameLoader;

public final class DrawableResource implements Resource, Initializable {
    // 0 wraps any drawable, 1 a GifDrawable, any other value a WebpDrawable
    public final int variant;
    public final Drawable drawable;

    /**
     * A null drawable fails Checks.checkNotNull before anything is stored. The variant is not
     * range-checked: getSize, recycle and getResourceClass treat any value other than 0 and 1 as
     * WebP.
     */
    public DrawableResource(Drawable drawable, int i) {
        this.variant = i;
        Checks.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    /**
     * Variant 0 reports the runtime class of the wrapped drawable, so a subclass is reported as
     * itself; the other variants report a fixed class.
     */
    @Override // engine.Resource
    public final Class getResourceClass() {
        switch (this.variant) {
            case 0:
                return this.drawable.getClass();
            case 1:
                return GifDrawable.class;
            default:
                return WebpDrawable.class;
        }
    }

    /**
     * With a constant state, each call returns a new Drawable built from it, so callers do not
     * share one instance. Without a constant state, every caller receives the same object.
     */
    @Override // engine.Resource
    public final Object get() {
        Drawable drawable = this.drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        return constantState == null ? drawable : constantState.newDrawable();
    }

    @Override // engine.Resource
    public final int getSize() {
        switch (this.variant) {
            case 0:
                Drawable drawable = this.drawable;
                // Assumes 4 bytes per pixel: a 100 by 50 drawable gives 100*50*4 = 20000. If only
                // one side is -1, meaning no intrinsic size, the product is negative and Math.max
                // returns 1.
                return Math.max(1, drawable.getIntrinsicHeight() * drawable.getIntrinsicWidth() * 4);
            case 1:
                GifFrameLoader gifFrameLoaderDelegate = (GifFrameLoader) ((GifDrawable) this.drawable).state.frameLoader;
                GifDecoder gifDecoder = gifFrameLoaderDelegate.gifDecoder;
                // Adds the scratch array length, the data buffer's limit, 4 bytes per colour entry
                // and the frame count. For example, scratch 4096, limit 10000, 256 colours and
                // frameCount 10 give 4096+10000+1024+10 = 15130. This needs data, mainScratch and
                // activeColors to be non-null, and recycle nulls data.
                int length = gifDecoder.mainScratch.length + gifDecoder.data.limit();
                int length2 = gifDecoder.activeColors.length * 4;
                return length + length2 + gifFrameLoaderDelegate.frameCount;
            default:
                WebpFrameLoader webpFrameLoaderDelegate = (WebpFrameLoader) ((WebpDrawable) this.drawable).state.frameLoader;
                // Adds the frame provider's reported byte size to the loader's frame count.
                return webpFrameLoaderDelegate.frameDecoder.frameProvider.getSizeInBytes() + webpFrameLoaderDelegate.frameCount;
        }
    }

    /**
     * Variant 0 releases nothing. For GIF and WebP, the drawable is stopped and marked recycled
     * first, then the loader's callbacks are cleared and the first-frame bitmap is returned to the
     * bitmap pool. Each non-null current, next and pending frame target is then passed to
     * requestManager.n and its field nulled, and cleared is set last.
     */
    @Override // engine.Resource
    public final void recycle() {
        switch (this.variant) {
            case 0:
                return;
            case 1:
                GifDrawable gifDrawable = (GifDrawable) this.drawable;
                gifDrawable.stop();
                gifDrawable.isRecycled = true;
                GifFrameLoader gifFrameLoaderDelegate = (GifFrameLoader) gifDrawable.state.frameLoader;
                gifFrameLoaderDelegate.callbacks.clear();
                Bitmap bitmap = gifFrameLoaderDelegate.firstFrame;
                if (bitmap != null) {
                    gifFrameLoaderDelegate.bitmapPool.put(bitmap);
                    gifFrameLoaderDelegate.firstFrame = null;
                }
                gifFrameLoaderDelegate.started = false;
                GifFrameTarget gifFrameTarget = gifFrameLoaderDelegate.currentFrame;
                o_2 requestManager = gifFrameLoaderDelegate.requestManager;
                if (gifFrameTarget != null) {
                    requestManager.n(gifFrameTarget);
                    gifFrameLoaderDelegate.currentFrame = null;
                }
                GifFrameTarget gifFrameTarget2 = gifFrameLoaderDelegate.nextFrame;
                if (gifFrameTarget2 != null) {
                    requestManager.n(gifFrameTarget2);
                    gifFrameLoaderDelegate.nextFrame = null;
                }
                GifFrameTarget gifFrameTarget3 = gifFrameLoaderDelegate.pendingFrame;
                if (gifFrameTarget3 != null) {
                    requestManager.n(gifFrameTarget3);
                    gifFrameLoaderDelegate.pendingFrame = null;
                }
                GifDecoder gifDecoder = gifFrameLoaderDelegate.gifDecoder;
                gifDecoder.lastFrame = null;
                byte[] bArr = gifDecoder.mainScratch;
                EntitlementObserver entitlementObserver = gifDecoder.observer;
                // The scratch, colour and previous-pixel arrays go back to the observer's array
                // pool only when both the array and the pool are non-null.
                if (bArr != null) {
                    ByteArrayPool byteArrayPool = (ByteArrayPool) entitlementObserver.arrayPool;
                    if (byteArrayPool != null) {
                        byteArrayPool.put(bArr);
                    }
                }
                int[] iArr = gifDecoder.activeColors;
                if (iArr != null) {
                    ByteArrayPool byteArrayPool2 = (ByteArrayPool) entitlementObserver.arrayPool;
                    if (byteArrayPool2 != null) {
                        byteArrayPool2.put(iArr);
                    }
                }
                Bitmap bitmap2 = gifDecoder.currentFrame;
                if (bitmap2 != null) {
                    ((BitmapPool) entitlementObserver.bitmapPool).put(bitmap2);
                }
                // Nulls the decoder's current frame, data and working buffer, so getSize must not
                // run for this resource after recycling.
                gifDecoder.currentFrame = null;
                gifDecoder.data = null;
                gifDecoder.workingBuffer = null;
                byte[] bArr2 = gifDecoder.previousPixels;
                if (bArr2 != null) {
                    ByteArrayPool byteArrayPool3 = (ByteArrayPool) entitlementObserver.arrayPool;
                    if (byteArrayPool3 != null) {
                        byteArrayPool3.put(bArr2);
                    }
                }
                gifFrameLoaderDelegate.cleared = true;
                return;
            default:
                WebpDrawable webpDrawable = (WebpDrawable) this.drawable;
                webpDrawable.stop();
                webpDrawable.isRecycled = true;
                WebpFrameLoader webpFrameLoaderDelegate = (WebpFrameLoader) webpDrawable.state.frameLoader;
                webpFrameLoaderDelegate.callbacks.clear();
                Bitmap bitmap3 = webpFrameLoaderDelegate.firstFrame;
                if (bitmap3 != null) {
                    webpFrameLoaderDelegate.bitmapPool.put(bitmap3);
                    webpFrameLoaderDelegate.firstFrame = null;
                }
                webpFrameLoaderDelegate.started = false;
                WebpFrame webpFrame = webpFrameLoaderDelegate.currentFrame;
                o_2 requestManager2 = webpFrameLoaderDelegate.requestManager;
                if (webpFrame != null) {
                    requestManager2.n(webpFrame);
                    webpFrameLoaderDelegate.currentFrame = null;
                }
                WebpFrame webpFrame2 = webpFrameLoaderDelegate.nextFrame;
                if (webpFrame2 != null) {
                    requestManager2.n(webpFrame2);
                    webpFrameLoaderDelegate.nextFrame = null;
                }
                WebpFrame webpFrame3 = webpFrameLoaderDelegate.pendingFrame;
                if (webpFrame3 != null) {
                    requestManager2.n(webpFrame3);
                    webpFrameLoaderDelegate.pendingFrame = null;
                }
                // WebP frame data is released through the frame decoder rather than through the
                // pools used for GIF.
                webpFrameLoaderDelegate.frameDecoder.release();
                webpFrameLoaderDelegate.cleared = true;
                return;
        }
    }

    /**
     * Calls prepareToDraw on the first-frame bitmap, which must be non-null for variants 1 and 2.
     * Here only 2 selects WebP; 0 and any other value go through the instanceof checks.
     */
    @Override // engine.Initializable
    public void initialize() {
        switch (this.variant) {
            case 1:
                ((GifFrameLoader) ((GifDrawable) this.drawable).state.frameLoader).firstFrame.prepareToDraw();
                return;
            case 2:
                ((WebpFrameLoader) ((WebpDrawable) this.drawable).state.frameLoader).firstFrame.prepareToDraw();
                return;
            // A drawable that is neither a BitmapDrawable nor a GifDrawable is left untouched.
            default:
                Drawable drawable = this.drawable;
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                    return;
                } else {
                    if (drawable instanceof GifDrawable) {
                        ((GifFrameLoader) ((GifDrawable) drawable).state.frameLoader).firstFrame.prepareToDraw();
                        return;
                    }
                    return;
                }
        }
    }
}
