/*
 * Holds the locals of DuplicateClusterViewModel.processMedia so its loop survives suspension: an
 * iterator, the current media, a key and the two ints index and count. Each resume stores the
 * result in value, sets the sign bit of flags and re-enters processMedia with this object.
 */
package app.folders;

import app.suspending.ContinuationImpl;
import renmero.items.Media;

import java.io.Serializable;
import java.util.Iterator;

public final class MediaStepContinuation extends ContinuationImpl {
    public Object cursor;
    public Object result;
    public Object state;
    public Object value;
    public int flags;
    public Serializable key;
    public int index;
    public Iterator iterator;
    public Media media;
    public int count;
    public final DuplicateClusterViewModel outer;
    public DuplicateClusterViewModel scanner;

    public MediaStepContinuation(DuplicateClusterViewModel scanner, ContinuationImpl continuation) {
        super(continuation);
        this.outer = scanner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.outer.processMedia(this);
    }
}
