/*
 * Receives a loaded frame bitmap, keeps it, and posts a message carrying this target to the
 * handler at a fixed time so the handler side can read the bitmap.
 */
package app.drawable.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Holds a loaded frame bitmap and posts itself to the handler at the given time once it is ready.
 */
public final class GifFrameTarget extends CustomTarget {

    public final Handler handler;
    public final int frameIndex;
    /**
     * Passed straight to sendMessageAtTime, so it is an absolute uptime in milliseconds, not a
     * delay from now.
     */
    public final long delayMs;
    public Bitmap resource;

    public GifFrameTarget(final Handler handler, final int frameIndex, final long delayMs) {
        super();
        this.handler = handler;
        this.frameIndex = frameIndex;
        this.delayMs = delayMs;
    }

    @Override
    public void onResourceReady(final Object resource, final Transition b) {
        this.resource = (Bitmap) resource;
        // The message has what 1 and this target as obj; the receiver gets the bitmap through the
        // resource field.
        this.handler.sendMessageAtTime(this.handler.obtainMessage(1, this), this.delayMs);
    }

    @Override
    public void onLoadCleared(final Drawable placeholder) {
        // Drops the bitmap reference once the request is cleared.
        this.resource = null;
    }

}
