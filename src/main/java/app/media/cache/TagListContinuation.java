/*
 * Stores the suspended state of TagMediaCache.removeTagsFromAll, including the item list, the
 * iterator and the current item, so iteration resumes where it stopped.
 */
package app.media.cache;

import renmero.items.TagMediaData;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;

// Saved state of TagMediaCache.removeTagsFromAll between suspensions.
public final class TagListContinuation extends ContinuationImpl {
    public final TagMediaCache owner;
    public TagMediaCache rawOwner;
    /**
     * List being walked, kept so it stays reachable across suspensions.
     */
    public List items;
    public Iterator iterator;
    public TagMediaData item;
    public Object result;
    public int state;

    public TagListContinuation(TagMediaCache cache, Continuation continuation) {
        super(continuation);
        owner = cache;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        state |= Integer.MIN_VALUE;
        // A null argument because the state holds everything needed.
        return owner.removeTagsFromAll(null, this);
    }
}
