package app.payment.result;

public final class TimeoutResult extends PaymentResult2 {
    /**
     * Shared instance; the class holds no state, so one object serves every timeout.
     */
    public static final TimeoutResult INSTANCE = new TimeoutResult();
}
