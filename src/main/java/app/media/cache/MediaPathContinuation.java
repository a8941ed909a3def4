/*
 * Stores the suspended state of TagMediaCache.renamePathPrefix, including the loop's iterator,
 * current item and computed path, so the loop can continue after each suspension.
 */
package app.media.cache;

import renmero.items.TagMediaData;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;

// Saved state of TagMediaCache.renamePathPrefix between suspensions.
public final class MediaPathContinuation extends ContinuationImpl {
    public final TagMediaCache owner;
    public TagMediaCache rawOwner;
    public String oldPrefix;
    public String newPrefix;
    /**
     * Keeps the position in the item loop, so resuming continues with the next element rather than
     * the first.
     */
    public Iterator iterator;
    public TagMediaData item;
    /**
     * Path computed for the current item before it suspends.
     */
    public String updatedPath;
    public Object result;
    public int state;

    public MediaPathContinuation(TagMediaCache cache, Continuation continuation) {
        super(continuation);
        owner = cache;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        state |= Integer.MIN_VALUE;
        // Null arguments because both prefixes are restored from this object.
        return owner.renamePathPrefix(null, null, this);
    }
}
