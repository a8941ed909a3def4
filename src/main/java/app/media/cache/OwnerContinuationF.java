/*
 * Keeps the locals of HiddenDatabaseProvider.moveMedia, a provider reference and a path, while it
 * is suspended. invokeSuspend saves the resumed value, sets the top bit of result and calls
 * moveMedia on repo with null arguments.
 */
package app.media.cache;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuationF extends ContinuationImpl {
    public HiddenDatabaseProvider owner;
    public String path;
    public Object UNSET;
    public int result;
    public final HiddenDatabaseProvider repo;

    public OwnerContinuationF(HiddenDatabaseProvider repo, Continuation completion) {
        super(completion);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.UNSET = result;
        this.result = this.result | Integer.MIN_VALUE;
        return repo.moveMedia(null, null, this);
    }
}
