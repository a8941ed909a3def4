/*
 * Continuation state for SerialTaskQueue.drainQueue, holding the current item, a FolderPathList
 * and a queue reference between suspensions. On resume it stores the result, sets the high bit of
 * label, and calls drainQueue with null and itself.
 */
package app.gallery;

import continuations.ContinuationImpl;
import sync.FolderPathList;

public final class ViewModelContinuation extends ContinuationImpl {
    public Object item;
    public FolderPathList flow;
    public SerialTaskQueue viewModel;
    public Object result;
    public int label;
    public final SerialTaskQueue owner;

    public ViewModelContinuation(SerialTaskQueue serialTaskQueue, ContinuationImpl completion) {
        super(completion);
        this.owner = serialTaskQueue;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.drainQueue(null, this);
    }
}
