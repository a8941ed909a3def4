/*
 * Resumption state for FolderFragment.loadSelectedPaths: it stores the value it is resumed with,
 * marks state, and calls loadSelectedPaths again with itself.
 */
package app.gallery2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadSelectedPathsContinuation extends ContinuationImpl {
    public final FolderFragment host;
    public FolderFragment owner;
    public Object enabled;
    public int state;

    public LoadSelectedPathsContinuation(FolderFragment fragment, ContinuationImpl continuation) {
        super(continuation);
        this.host = fragment;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.enabled = object;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the low bits, so a state of 2
        // becomes -2147483646.
        this.state |= Integer.MIN_VALUE;
        return FolderFragment.loadSelectedPaths(this.host, this);
    }
}
