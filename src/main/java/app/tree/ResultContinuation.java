/*
 * Continuation for FileNode.awaitResult. Resumption stores the result, sets the high bit of state
 * and re-enters awaitResult on the owning node with itself.
 */
package app.tree;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl
{
    public ResultContinuation(FileNode fileNode, ContinuationImpl continuation2) {
        super(continuation2);
        this.this0 = fileNode;
    }

    /**
     * Extra FileNode slot that awaitResult may set; this class never reads it.
     */
    public FileNode helper;
    public Object result;
    public int state;
    public final FileNode this0;

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // Marks the call as a resumption of the suspended method.
        this.state |= Integer.MIN_VALUE;
        return this.this0.awaitResult(this);
    }
}
