/*
 * Holds a WorkScheduler, a CorruptionHandler and a WorkExecutor, plus an empty map for pending
 * work and a log tag built once for the class.
 */
package app.work;

import java.util.HashMap;

import app.corruption.CorruptionHandler;
import app.work.base.LogTagFactory;
import app.work.base.WorkExecutor;

public final class DelayedWorkTracker {
    public final WorkScheduler scheduler;
    public final CorruptionHandler runner;
    public final WorkExecutor executor;
    /**
     * Starts empty and is a raw HashMap with no key or value types.
     */
    public final HashMap pendingWork;
    public static final String TAG = LogTagFactory.tagFor("DelayedWorkTracker");

    public DelayedWorkTracker(WorkScheduler scheduler, CorruptionHandler runner, WorkExecutor executor) {
        this.scheduler = scheduler;
        this.runner = runner;
        this.executor = executor;
        this.pendingWork = new HashMap();
    }

}
