/*
 * Holds the suspended state of MediaUtils.fetch. On resumption it stores the incoming value in
 * result, sets the sign bit of label as a resume marker, and calls fetch again with a null first
 * argument and itself.
 */
package app.gallery;

import app.gallery.ui2.BaseGalleryActivity;
import continuations.BaseContinuation;

public final class ContinuationWithReceiver extends BaseContinuation {
    public BaseGalleryActivity repository;
    public final MediaUtils owner;
    public Object result;
    public int label;

    public ContinuationWithReceiver(MediaUtils mediaUtil, BaseContinuation completion) {
        super(completion);
        this.owner = mediaUtil;
    }

    @Override
    public final Object invokeSuspend(Object lock) {
        this.result = lock;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
