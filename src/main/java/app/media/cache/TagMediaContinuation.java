package app.media.cache;

import renmero.items.TagMediaData;
import continuation.Continuation2;

// Saved state of TagMediaCache.renameMedia between suspensions.
public final class TagMediaContinuation extends Continuation2 {
    public final TagMediaCache owner;
    public TagMediaCache rawOwner;
    public String name;
    public TagMediaData data;
    public Object result;
    public int state;

    public TagMediaContinuation(TagMediaCache cache, Continuation2 continuation) {
        owner = cache;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // Setting the sign bit marks this call as a resumption. renameMedia is re-entered with
        // null arguments because its inputs are held in this object's fields.
        state |= Integer.MIN_VALUE;
        return owner.renameMedia(null, null, this);
    }
}
