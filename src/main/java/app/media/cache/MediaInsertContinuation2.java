package app.media.cache;

import continuation.Continuation2;

// Saved state of TagMediaCache.removeTags between suspensions.
public final class MediaInsertContinuation2 extends Continuation2 {
    public final TagMediaCache owner;
    public TagMediaCache rawOwner;
    public String name;
    public Object result;
    public int state;

    public MediaInsertContinuation2(TagMediaCache cache, Continuation2 continuation) {
        owner = cache;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // Setting the sign bit marks this call as a resumption. removeTags is re-entered with a
        // null argument because its input is held in this object.
        state |= Integer.MIN_VALUE;
        return owner.removeTags(null, this);
    }
}
