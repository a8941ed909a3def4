/*
 * PaymentCompletion that carries a PaymentState, with equality and hash taken from that state.
 */
package app.payment.result;

import completion.PaymentCompletion;

import state.PaymentState;

public final class SbolPayCompletedResult extends PaymentCompletion {
    public final PaymentState state;

    public SbolPayCompletedResult(PaymentState state) {
        this.state = state;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SbolPayCompletedResult)) {
            return false;
        }
        SbolPayCompletedResult target = (SbolPayCompletedResult) obj;
        // States are compared with ==, so two results are equal only when they hold the same state
        // object.
        return state == target.state;
    }

    public final int hashCode() {
        // Calls state.hashCode, so it needs a non-null state, even though equals accepts two null
        // states.
        return state.hashCode();
    }

    public final String toString() {
        return "SbolPayCompleted(state=" + state + ")";
    }
}
