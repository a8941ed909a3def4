/*
 * Stores the suspended state of Md5Repository.computeMd5 and reenters that method when the
 * coroutine resumes.
 */
package app.media.cache;

import renmero.items.MD5;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Saved state of Md5Repository.computeMd5 between suspensions.
public final class Md5Continuation extends ContinuationImpl {
    public MD5 md5;
    public final Md5Repository repo;
    public Object result;
    public int state;

    public Md5Continuation(Md5Repository repo, Continuation continuation) {
        super(continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // Setting the sign bit marks a resumed call, so computeMd5 continues from its saved state
        // instead of starting over.
        state |= Integer.MIN_VALUE;
        // Arguments are null because everything needed is held in this object.
        return repo.computeMd5(null, this);
    }
}
