/*
 * Stores the locals of the suspend routine u in a_2 between suspensions, among them a Media item
 * and a string. invokeSuspend keeps the resumed value in UNSET, flags the label context with its
 * sign bit and calls u again.
 */
package app.media.cache;

import renmero.items.Media;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MediaInsertContinuation extends ContinuationImpl {
    public MediaRepository manager;
    public String sink;
    public Media name;
    public Object UNSET;
    public int context;

    public MediaInsertContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.UNSET = result;
        this.context = this.context | Integer.MIN_VALUE;
        return androidx.appcompat.app.a_2.u(null, null, null, this);
    }
}
