package registry

import android.content.Context

/**
 * Process-wide registry of the app context for the SDK-side components (analytics, remote
 * config). App.onCreate initialises the default instance once.
 */
class ComponentRegistry private constructor(val context: Context) {
    companion object {
        @Volatile
        private var default: ComponentRegistry? = null

        @JvmStatic
        fun initialize(context: Context): ComponentRegistry {
            synchronized(this) {
                return default ?: ComponentRegistry(context.applicationContext ?: context).also { default = it }
            }
        }

        @JvmStatic
        fun getDefault(): ComponentRegistry =
            default ?: throw IllegalStateException("Default ComponentRegistry is not initialized, call initialize(context) first")
    }
}
