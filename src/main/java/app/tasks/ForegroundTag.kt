package app.tasks

import analytics.LogTagFactory

object ForegroundTag {
    /**
     * Initialized once, on first access to this object, then shared by all callers.
     */
    val TAG = LogTagFactory.tagWithPrefix("WorkForegroundRunnable")
}
