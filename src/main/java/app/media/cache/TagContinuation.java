/*
 * Carries the locals of TagMediaCache.cacheTags, a cache and a TagMediaData, across suspension.
 * invokeSuspend stores the resumed value, marks order with its sign bit and re-enters cacheTags on
 * owner.
 */
package app.media.cache;

import renmero.items.TagMediaData;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TagContinuation extends ContinuationImpl {
    public TagMediaCache cache;
    public TagMediaData tm;
    public Object UNSET;
    public int order;
    public final TagMediaCache owner;

    public TagContinuation(TagMediaCache owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.UNSET = result;
        this.order = this.order | Integer.MIN_VALUE;
        return owner.cacheTags(null, this);
    }
}
