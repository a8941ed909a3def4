/*
 * Applies a wrapped bitmap transformer to an animated GIF drawable. It takes the first-frame
 * bitmap from the drawable's shared frame state and wraps it as a pooled resource. The delegate
 * runs on that resource, and the delegate and its output bitmap are stored back on the frame
 * through setFrameTransformation. The incoming resource is returned unchanged. Equality, hash and
 * disk cache key all defer to the delegate, so wrappers around equal transformers compare and hash
 * alike.
 */
package app.drawable.glide;

import android.graphics.Bitmap;

import java.security.MessageDigest;

import app.codec.ResourceTransformer;

import bitmap.PooledBitmapResource;

import engine.Resource;

import pool.BitmapCache;

import util.Checks;

/**
 * Applies a bitmap transformation to the first frame of an animated drawable
 * and stores it as the frame transformation.
 */
public final class BitmapTransformWrapper implements ResourceTransformer {

    /**
     * Only this field decides equality, hash code and cache key.
     */
    public final ResourceTransformer delegate;

    public BitmapTransformWrapper(final ResourceTransformer transformer) {
        Checks.checkNotNull(transformer, "Argument must not be null");
        this.delegate = transformer;
    }

    @Override
    public boolean equals(final Object o) {
        if (o instanceof final BitmapTransformWrapper other) {
            return this.delegate.equals(other.delegate);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public Resource transform(final com.bumptech.glide.g_2 ctx, final Resource resource, final int outWidth, final int outHeight) {

        // The resource must hold a GifImageDrawable; any other drawable fails this cast with a
        // ClassCastException.
        final GifImageDrawable gifDrawable = (GifImageDrawable) resource.get();

        // This pool backs the temporary resource wrapped around the first frame.
        final BitmapCache pool = com.bumptech.glide.c_2.a(ctx).b;
        final GifFrame gifFrame = (GifFrame) gifDrawable.state.delegate;
        final Bitmap bitmap = gifFrame.firstFrame;
        final ResourceTransformer tx = this.delegate;
        final PooledBitmapResource res = new PooledBitmapResource(bitmap, pool);
        final Resource transformed = tx.transform(ctx, res, outWidth, outHeight);
        // If the delegate handed back the same resource, recycling it would release the bitmap the
        // result still holds, so the wrapper is recycled only when a new resource came back.
        if (!res.equals(transformed)) {
            res.recycle();
        }

        final Bitmap transformedBitmap = (Bitmap) transformed.get();
        gifFrame.setFrameTransformation(tx, transformedBitmap);
        // The drawable is not replaced; the change is carried by the frame state it shares.
        return resource;
    }

    @Override
    public void updateDiskCacheKey(final MessageDigest messageDigest) {
        this.delegate.updateDiskCacheKey(messageDigest);
    }
}
