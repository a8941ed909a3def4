/*
 * Continuation for FileNode.ensureLoaded. On resumption it stores the result, sets the high bit of
 * state and calls ensureLoaded again with itself.
 */
package app.tree;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl
{
    public Object result;
    public int state;
    /**
     * Node whose ensureLoaded is re-entered, fixed at construction.
     */
    public final FileNode this0;

    public ProcessContinuation(FileNode fileNode, ContinuationImpl continuation2) {
        super(continuation2);
        this.this0 = fileNode;
    }
    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // Marks the call as a resumption of the suspended method.
        this.state |= Integer.MIN_VALUE;
        return this.this0.ensureLoaded(this);
    }
}
