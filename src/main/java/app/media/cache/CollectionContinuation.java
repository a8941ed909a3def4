/*
 * Carries the locals of a suspend routine in a_2 across suspension. invokeSuspend saves the
 * resumed value in UNSET, sets the sign bit of the label field context, and re-enters C with only
 * this continuation.
 */
package app.media.cache;

import java.util.Collection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectionContinuation extends ContinuationImpl {
    public MediaRepository repository;
    public Collection values;
    public Object UNSET;
    public int context;

    public CollectionContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.UNSET = result;
        this.context = this.context | Integer.MIN_VALUE;
        return androidx.appcompat.app.a_2.C(null, null, this);
    }
}
