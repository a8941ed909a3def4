package app.gallery;

import kotlin.jvm.functions.Function0;

/**
 * Runs an action only if more than the interval has passed since its last run.
 */
public final class ThrottledRunner extends ThrottleState {
    public ThrottledRunner(int intervalMillis) {
        super(intervalMillis);
    }

    /**
     * Uses a strict greater-than. With a 500 ms interval and a last run at 1000, a call at 1500 is
     * dropped and a call at 1501 runs. Dropped calls are not queued.
     */
    public final void runThrottled(Function0 action) {
        long now = System.currentTimeMillis();
        if (now - lastRunTime > intervalMillis) {
            lastRunTime = now;
            action.invoke();
        }
    }
}
