package editor

import android.os.Build
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.gallery.ui2.MediaActivity
import media.MediaEnterCallback

/**
 * [index] 0 maps the shared elements of an [EditImgHomeFragment] on exit;
 * 1 sets up the enter transition of a [MediaActivity].
 */
@Suppress("KotlinConstantConditions")
internal class SharedElementTransitionCallback(
    private val index: Int,
    private val owner: Any
) : q0.d0_2() {

    /**
     * Only index 0 maps shared elements; index 1 ignores this call.
     */
    override fun a(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
        when (index) {
            0 -> {
                val action = EditorAction(sharedElements, 6, names)
                (owner as EditImgHomeFragment).withBinding(action)
            }
            else -> return
        }
    }

    override fun b() {
        when (index) {
            1 -> {
                val activity = owner as MediaActivity
                // Below API 26 the view model is loaded here. It launches only while the
                // activity's scope is active.
                if (Build.VERSION.SDK_INT < 26) {
                    val viewModel = activity.getViewModel()
                    val scope = activity.lifecycleScope
                    if (scope.isActive) {
                        scope.launch { viewModel.load() }
                    }
                }
                // The enter callback is installed for every API level, after the optional load.
                val callback = MediaEnterCallback()
                activity.setEnterSharedElementCallback(q0.b_2(callback))
            }
            else -> return
        }
    }
}
