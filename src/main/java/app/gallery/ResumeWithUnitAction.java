/*
 * A no-argument action that resumes a stored continuation with Unit as its successful value and
 * then returns Unit.
 */
package app.gallery;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class ResumeWithUnitAction implements Function0 {

    /**
     * kind only selects a switch branch. All seven branches, including default for any value
     * outside 0 to 5, run the same two steps, so its value does not change what invoke does.
     */
    public final int kind;
    public final Continuation continuation;

    public ResumeWithUnitAction(Continuation continuation, int i) {
        this.kind = i;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke() {
        // Nothing records that the continuation was already resumed, so every call resumes it
        // again.
        switch (this.kind) {
            case 0:
                Unit unit = Unit.INSTANCE;
                this.continuation.resumeWith(unit);
                return unit;
            case 1:
                Unit unit2 = Unit.INSTANCE;
                this.continuation.resumeWith(unit2);
                return unit2;
            case 2:
                Unit unit3 = Unit.INSTANCE;
                this.continuation.resumeWith(unit3);
                return unit3;
            case 3:
                Unit unit4 = Unit.INSTANCE;
                this.continuation.resumeWith(unit4);
                return unit4;
            case 4:
                Unit unit5 = Unit.INSTANCE;
                this.continuation.resumeWith(unit5);
                return unit5;
            case 5:
                Unit unit6 = Unit.INSTANCE;
                this.continuation.resumeWith(unit6);
                return unit6;
            default:
                Unit unit7 = Unit.INSTANCE;
                this.continuation.resumeWith(unit7);
                return unit7;
        }
    }
}
