/*
 * Keeps the suspended state of TaskQueueViewModel.process. Resuming stores the value in result,
 * flags the sign bit of label and re-enters process with a null first argument, so process picks
 * up from this object.
 */
package app.gallery;

import continuations.BaseContinuation;
import folders.FolderPathList;

public final class ServiceContinuation extends BaseContinuation {
    /**
     * input, flow and service are not read or written anywhere in this class.
     */
    public Object input;
    public FolderPathList flow;
    public Object result;
    public final TaskQueueViewModel owner;
    public int label;
    public TaskQueueViewModel service;

    public ServiceContinuation(TaskQueueViewModel taskQueueViewModel, BaseContinuation completion) {
        super(completion);
        this.owner = taskQueueViewModel;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
