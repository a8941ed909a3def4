/*
 * Throttles actions using lastRunTime and intervalMillis from ThrottleState, and launches them
 * into the given scope. A due run starts on the immediate main dispatcher and updates lastRunTime.
 * An early run goes to DelayedActionCoroutine with the default context. currentJob always holds
 * the latest launch. It starts as an ReloadAllLambda job that does nothing, so the first cancel
 * has a target.
 */
package app.gallery;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import app.coroutine.CoroutineLauncher;
import kotlin.jvm.functions.Function0;

/**
 * Runs an action on the given lifecycle scope right away when the interval has passed
 * since its last run; otherwise hands it to a DelayedActionCoroutine. Each call cancels
 * the previously launched job.
 */
public final class LifecycleThrottledRunner extends ThrottleState {
    public final CoroutineScope lifecycleOwner;
    public Job currentJob;

    public LifecycleThrottledRunner(CoroutineScope lifecycleOwner, int intervalMillis) {
        super(intervalMillis);

        this.lifecycleOwner = lifecycleOwner;

        currentJob = CoroutineLauncher.launch(lifecycleOwner, null, null, new ReloadAllLambda(2, null), 3);
    }

    public final void launchThrottled(Function0 action) {
        long now = System.currentTimeMillis();

        // The comparison is strictly greater. With a 300 ms interval, a call exactly 300 ms after
        // the last run is still early, and one at 301 ms runs at once. lastRunTime starts at 0, so
        // the first call is due.
        boolean shouldRunImmediately = now - lastRunTime > intervalMillis;
        CoroutineScope owner = lifecycleOwner;

        if (shouldRunImmediately) {
            // lastRunTime is updated only on this path; the delayed path leaves it as it is here.
            lastRunTime = now;
            currentJob.cancel(null);
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            currentJob = CoroutineLauncher.launch(
                    owner,
                    Dispatchers.getMain().getImmediate(),
                    null,
                    new ThrottledActionLambda(action, null),
                    2
            );
        } else {
            // Cancelling first drops any pending delayed action, so only the latest early action
            // stays queued.
            currentJob.cancel(null);
            currentJob = CoroutineLauncher.launch(
                    owner,
                    null,
                    null,
                    new DelayedActionCoroutine(this, action),
                    3
            );
        }
    }
}
