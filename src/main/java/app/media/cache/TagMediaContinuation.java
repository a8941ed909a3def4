/*
 * Stores the suspended state of TagMediaCache.renameMedia, with its string and tag data, and
 * reenters the method on resume.
 */
package app.media.cache;

import renmero.items.TagMediaData;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Saved state of TagMediaCache.renameMedia between suspensions.
public final class TagMediaContinuation extends ContinuationImpl {
    public final TagMediaCache owner;
    public TagMediaCache rawOwner;
    public String name;
    public TagMediaData data;
    public Object result;
    public int state;

    public TagMediaContinuation(TagMediaCache cache, Continuation continuation) {
        super(continuation);
        owner = cache;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        state |= Integer.MIN_VALUE;
        return owner.renameMedia(null, null, this);
    }
}
