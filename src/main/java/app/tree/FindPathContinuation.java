/*
 * Continuation that records a suspended collectItems call's result and state. When resumed, it
 * calls EnumEntriesUtils.collectItems again with itself so that call can continue.
 */
package app.tree;

import enums.EnumEntriesUtils;

import continuations.BaseContinuation;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class FindPathContinuation extends BaseContinuation
{
    /**
     * Slots that collectItems can fill before suspending; nothing in this class reads them.
     */
    public Collection collected;
    public Iterator iterator;
    public List pathList;
    public List remaining;

    public FindPathContinuation(BaseContinuation continuation2) {
        super(continuation2);
    }

    public Object result;
    public int state;

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        // Marks the call as a resumption of the suspended method.
        this.state |= Integer.MIN_VALUE;
        // Resumes by handing this continuation back together with a null first argument.
        return EnumEntriesUtils.collectItems(null, this);
    }
}
