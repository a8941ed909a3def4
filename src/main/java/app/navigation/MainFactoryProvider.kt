/*
 * Builds one of two objects for the activity on demand: kind 0 yields a PagerAdapter, and any
 * other kind yields a TaskQueueViewModel bound to the activity's lifecycle scope.
 */
package app.navigation

import androidx.lifecycle.lifecycleScope
import app.gallery.TaskQueueViewModel
import com.easy.apps.garbebex.activity.main.MainActivity

class MainFactoryProvider(private val activity: MainActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                PagerAdapter(activity)
            }
            else -> {
                TaskQueueViewModel(activity.lifecycleScope)
            }
        }
    }
}
