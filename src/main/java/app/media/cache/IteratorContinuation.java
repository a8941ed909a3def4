/*
 * Keeps the locals of TagMediaCache.processFiles, including its Iterator, while it is suspended.
 * invokeSuspend saves the resumed value and re-enters processFiles on owner with null arguments.
 */
package app.media.cache;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorContinuation extends ContinuationImpl {
    public TagMediaCache sink;
    public String manager;
    public Iterator order;
    public Object UNSET;
    public int result;
    public final TagMediaCache owner;

    public IteratorContinuation(TagMediaCache owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.UNSET = result;
        // Here this.result is the int label field, distinct from the parameter of the same name
        // stored just above.
        this.result = this.result | Integer.MIN_VALUE;
        return owner.processFiles(null, null, this);
    }
}
