/*
 * Holds the state of Md5Repository.findOrComputeMd5 across suspension, including a path and a
 * Mutex. invokeSuspend saves the resumed value and re-enters that method on owner, passing this
 * continuation and a null argument.
 */
package app.media.cache;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public Object tag;
    public String path;
    public kotlinx.coroutines.sync.Mutex lock;
    public Object UNSET;
    public int result;
    public final Md5Repository owner;

    public OwnerContinuation(Md5Repository owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.UNSET = result;
        this.result = this.result | Integer.MIN_VALUE;
        return owner.findOrComputeMd5(null, this);
    }
}
