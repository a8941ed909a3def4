/*
 * Holds the state of FoldersModel.loadFolders across suspensions. Each resume saves the result and
 * re-enters loadFolders with this object and a null first argument.
 */
package app.folders;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CleanupContinuation extends ContinuationImpl {
    public int flags;
    public final FoldersModel outer;
    public FoldersModel cleaner;
    public CoroutineScope scope;
    public Object result;

    public CleanupContinuation(Continuation continuation, FoldersModel cleaner) {
        super(continuation);
        this.outer = cleaner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the re-entry as a resume by setting the sign bit of flags before calling back in.
        this.flags |= Integer.MIN_VALUE;
        return this.outer.loadFolders(null, this);
    }
}
