package app.navigation

import androidx.lifecycle.lifecycleScope
import app.adapter.MainFragmentAdapter
import app.gallery.TaskQueueViewModel
import com.easy.apps.garbebex.activity.main.MainActivity

/**
 * Kind 0 yields the fragment adapter; any other value, including negatives, yields the task queue
 * view model.
 */
class MainFactoryProvider(private val activity: MainActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                MainFragmentAdapter(activity.supportFragmentManager, activity.lifecycle)
            }
            else -> {
                TaskQueueViewModel(activity.lifecycleScope)
            }
        }
    }
}
