/*
 * Drives GIF frame playback: it asks a decoder for each next frame, loads that frame through a
 * Glide request into a target tagged with the time it is due, and hands finished frames to the
 * registered drawables. loadNextFrame and onFrameReady form a loop in which each delivered frame
 * starts the next load, and the loading flag keeps at most one request in flight. Finished frames
 * return through frameHandler on the main looper, where ConnectionHandler kind 0 calls
 * onFrameReady for what 1 and clears a frame for what 2. The started, cleared and pendingFrame
 * fields decide whether a finished frame is shown, held back or released.
 */
package app.drawable.glide;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.codec.ResourceTransformer;

import app.signature.ObjectKey;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import transform.Placeholder;

import engine.DiskCacheStrategy;

import request.RequestOptions;

import util.Preconditions;
import util.Util;

import gifdecoder.GifDecoder;
import gifdecoder.GifFrame;
import gifdecoder.GifHeader;

import pool.BitmapPool;

import java.util.ArrayList;

public final class GifFrameLoader {
    /**
     * Drawables that are told about each new frame; onFrameReady walks them from the last entry to
     * the first.
     */
    public final ArrayList frameCallbacks;
    public final Handler frameHandler;
    public final RequestManager requestManager;
    public final GifDecoder gifDecoder;
    public final BitmapPool bitmapPool;
    public RequestBuilder requestBuilder;
    public boolean started;
    public boolean loading;
    public boolean cleared;
    /**
     * Bitmap shown before any decoded frame arrives; it goes back to bitmapPool and is set to null
     * once the first real frame is shown.
     */
    public Bitmap firstFrame;
    /**
     * Target of the request now in flight.
     */
    public GifFrameTarget nextFrame;
    /**
     * A frame that finished while playback was stopped; the next loadNextFrame delivers it instead
     * of decoding another.
     */
    public GifFrameTarget pendingFrame;
    /**
     * Frame now on screen; it is released through the handler when a newer frame replaces it.
     */
    public GifFrameTarget currentFrame;
    public int width;
    public int height;
    /**
     * Set by setFrameTransformation to the first frame's size in bytes from
     * Util.getBitmapByteSize, not to a number of frames.
     */
    public int frameCount;

    public GifFrameLoader(Glide glide, GifDecoder gifDecoder, int width, int height, Bitmap firstFrame) {
        Placeholder transformation = Placeholder.EMPTY;
        BitmapPool bitmapPool = glide.bitmapPool;
        ContextWrapper context = glide.glideContext;
        this.frameCallbacks = new ArrayList();
        this.requestManager = Glide.with(context.getBaseContext());
        // Main looper, so onFrameReady and the clearing of old frames run on the UI thread.
        this.frameHandler = new Handler(Looper.getMainLooper(), new ConnectionHandler(0, this));
        this.bitmapPool = bitmapPool;
        // Shared base request with automatic disk caching, no animation, memory cache skipped and
        // a fixed width and height; each frame load adds a fresh signature on top of it.
        this.requestBuilder =
                Glide.with(context.getBaseContext())
                        .k()
                        .apply(
                                ((RequestOptions)
                                                ((RequestOptions)
                                                                ((RequestOptions)
                                                                                new RequestOptions()
                                                                                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                                                                        .dontAnimate())
                                                        .skipMemoryCache(true))
                                        .sizeOverride(width, height));
        this.gifDecoder = gifDecoder;
        // Stores firstFrame, adds the transformation to requestBuilder and records the size
        // fields; both arguments must be non-null.
        setFrameTransformation(transformation, firstFrame);
    }

    public final void loadNextFrame() {
        // Does nothing until playback has started, or while a load is still in flight.
        if (started && !loading) {
            GifFrameTarget pending = pendingFrame;
            if (pending != null) {
                pendingFrame = null;
                onFrameReady(pending);
                return;
            }
            loading = true;
            GifDecoder decoder = gifDecoder;
            GifHeader header = decoder.header;
            int count = header.frameCount;
            int index;
            int delay;
            // For example, with 10 frames and frameIndex 3 the delay is frame 3's delay;
            // frameIndex 10 gives -1; no frames or a negative index gives 0.
            if (count > 0 && (index = decoder.frameIndex) >= 0) {
                delay = index >= 0 && index < count ? ((GifFrame) header.frames.get(index)).delay : -1;
            } else {
                delay = 0;
            }
            // Due time is now plus the current frame's delay, read before advance moves the index
            // on.
            long time = SystemClock.uptimeMillis() + delay;
            decoder.advance();
            nextFrame =
                    new GifFrameTarget(frameHandler, decoder.frameIndex, time);
            RequestBuilder builder = requestBuilder
                    .apply((RequestOptions) new RequestOptions().signature(new ObjectKey(Math.random())))
                    .load(decoder);
            builder.R(nextFrame, builder);
        }
    }

    public final void onFrameReady(GifFrameTarget frame) {
        // Cleared first, so the loadNextFrame call at the end can start the next request.
        loading = false;
        boolean isCleared = cleared;
        Handler handler = frameHandler;
        // After clearing, frames are not shown; each is sent back as what 2 so the request manager
        // releases it.
        if (isCleared) {
            handler.obtainMessage(2, frame).sendToTarget();
            return;
        }
        if (!started) {
            pendingFrame = frame;
            return;
        }
        // A frame without a resource is not shown, but the loop still moves on to the next load.
        if (frame.resource != null) {
            Bitmap first = firstFrame;
            if (first != null) {
                bitmapPool.put(first);
                firstFrame = null;
            }
            GifFrameTarget previous = currentFrame;
            currentFrame = frame;
            ArrayList callbacks = frameCallbacks;
            for (int index = callbacks.size() - 1; index >= 0; --index) {
                GifDrawable drawable = (GifDrawable) (FrameCallback) callbacks.get(index);
                Drawable.Callback callback = drawable.getCallback();
                // Climbs through wrapping drawables to the outermost callback; null means no view
                // hosts the drawable, so it is stopped rather than kept animating.
                while (callback instanceof Drawable) {
                    callback = ((Drawable) callback).getCallback();
                }
                if (callback == null) {
                    drawable.stop();
                    drawable.invalidateSelf();
                } else {
                    drawable.invalidateSelf();
                    GifFrameLoader loader = (GifFrameLoader) drawable.state.frameLoader;
                    GifFrameTarget current = loader.currentFrame;
                    // If the drawable's loader is this one, current is the frame just stored; with
                    // 10 frames, reaching index 9 completes one loop.
                    if ((current != null ? current.frameIndex : -1) == loader.gifDecoder.header.frameCount - 1) {
                        ++drawable.loopCount;
                    }
                    int maxLoops = drawable.maxLoops;
                    // maxLoops -1 means play without end; otherwise playback stops once loopCount
                    // reaches it, so maxLoops 2 stops after the second pass through the last
                    // frame.
                    if (maxLoops != -1 && drawable.loopCount >= maxLoops) {
                        drawable.stop();
                    }
                }
            }
            if (previous != null) {
                // The replaced frame is released in a later turn of the main looper rather than
                // cleared here.
                handler.obtainMessage(2, previous).sendToTarget();
            }
        }
        loadNextFrame();
    }

    public final void setFrameTransformation(ResourceTransformer sizeTransformation, Bitmap transformedFirstFrame) {
        Preconditions.checkNotNull(sizeTransformation, "Argument must not be null");
        Preconditions.checkNotNull(transformedFirstFrame, "Argument must not be null");
        firstFrame = transformedFirstFrame;
        requestBuilder = requestBuilder.apply(new RequestOptions().transform(sizeTransformation, true));
        frameCount = Util.getBitmapByteSize(transformedFirstFrame);
        width = transformedFirstFrame.getWidth();
        height = transformedFirstFrame.getHeight();
    }
}
