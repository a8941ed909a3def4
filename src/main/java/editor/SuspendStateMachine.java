/*
 * A continuation for FilterFragment.bindFilterItem. When resumed, it stores the result, flags the
 * label, and calls bindFilterItem again with itself as the last argument. The three state fields
 * are not touched in this class.
 */
package editor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public final class SuspendStateMachine extends ContinuationImpl {
    /**
     * Public and mutable; nothing in this class writes them.
     */
    public FilterFragment stateOwner;
    public FilterViewsHolder stateValue;
    public Function0 stateCallback;
    public Object result;
    public int label;
    public final FilterFragment host;

    public SuspendStateMachine(FilterFragment filterFragment, ContinuationImpl continuation) {
        super(continuation);
        this.host = filterFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // All three real arguments are null; the call relies on the state held in this
        // continuation.
        return this.host.bindFilterItem(null, null, null, this);
    }
}
