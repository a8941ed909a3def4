/*
 * Stores the suspended state of TagMediaCache.removeTags and reenters it on resume; the sign bit
 * on state marks a resumed call.
 */
package app.media.cache;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Saved state of TagMediaCache.removeTags between suspensions.
public final class MediaInsertContinuation2 extends ContinuationImpl {
    public final TagMediaCache owner;
    /**
     * Holds the cache across suspensions for the state machine's own use.
     */
    public TagMediaCache rawOwner;
    /**
     * String argument kept across suspension points.
     */
    public String name;
    public Object result;
    public int state;

    public MediaInsertContinuation2(TagMediaCache cache, Continuation continuation) {
        super(continuation);
        owner = cache;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        state |= Integer.MIN_VALUE;
        return owner.removeTags(null, this);
    }
}
