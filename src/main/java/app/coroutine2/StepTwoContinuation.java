/*
 * Resume frame that stores the incoming value and re-enters StepRunner.stepTwo with itself as the
 * argument.
 */
package app.coroutine2;

import fp.c_2;

public final class StepTwoContinuation extends c_2 {
    public int label;
    public Object result;
    public final StepRunner this$0;

    public StepTwoContinuation(StepRunner stepRunner, c_2 completion) {
        super(completion);
        this.this$0 = stepRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, so the lower label bits survive.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.stepTwo(this);
    }
}
