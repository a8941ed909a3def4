/*
 * Keeps the state of MediaGrouper.sortMediaList while it is suspended. On resume the result goes
 * into value, the sign bit of flags is set, and sortMediaList is re-entered with this object.
 */
package app.folders;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public int flags;
    public MediaGrouper holder;
    public final MediaGrouper outer;
    public Object value;

    public LoadContinuation(MediaGrouper mediaGrouper, ContinuationImpl continuation) {
        super(continuation);
        this.outer = mediaGrouper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.outer.sortMediaList(this);
    }
}
