package app.analytics

import ce.ComponentRegistry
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
        // The registry is initialised before its context is used.
        if (instance == null) {
            synchronized(lock) {
                if (instance == null) {
                    val ref = ComponentRegistry.getDefault()
                    ref.init()
                    instance = FirebaseAnalytics.getInstance(ref.context)
                }
            }
        }
        return instance!!
    }
}
