/*
 * Creates one FirebaseAnalytics instance from the app context on the first getAnalytics call and
 * returns it on later calls.
 */
package app.analytics

import app.util3.appContext
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsHolder {
    @Volatile
    @JvmField
    var instance: FirebaseAnalytics? = null
    @JvmField
    val lock: Any = Any()

    @JvmStatic
    fun getAnalytics(): FirebaseAnalytics {
        // Double-checked locking: @Volatile makes the assigned instance visible to other threads.
        if (instance == null) {
            synchronized(lock) {
                // Rechecked under the lock so two threads that both saw null create the instance
                // only once.
                if (instance == null) {
                    instance = FirebaseAnalytics.getInstance(appContext)
                }
            }
        }
        return instance!!
    }
}
