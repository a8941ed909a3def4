/*
 * Holds a single WorkManager log tag, built through Logger.tagWithPrefix.
 */
package app.tasks

import androidx.work.Logger

object ForegroundTag {
    val TAG = Logger.tagWithPrefix("WorkForegroundRunnable")
}
