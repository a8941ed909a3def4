/*
 * Shared timing state for the throttled runners: lastRunTime starts at 0, and intervalMillis is
 * fixed.
 */
package app.gallery;

public class ThrottleState {
    public long lastRunTime;
    public final int intervalMillis;

    public ThrottleState(int intervalMillis) {
        this.intervalMillis = intervalMillis;
    }
}
