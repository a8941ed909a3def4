package editor

import android.os.Build
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.app.SharedElementCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.gallery.ui2.MediaActivity

/**
 * [index] 0 maps the shared elements of an [EditImgHomeFragment] on exit;
 * 1 sets up the enter transition of a [MediaActivity].
 */
@Suppress("KotlinConstantConditions")
internal class SharedElementTransitionCallback(
    private val index: Int,
    private val owner: Any
) : SharedElementCallback() {

    /**
     * Only index 0 maps shared elements; index 1 ignores this call.
     */
    override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
        when (index) {
            0 -> {
                // The home preview is the shared image of the tool being opened.
                (owner as EditImgHomeFragment).withBinding { sharedElements[names[0]] = it.preview }
            }
            else -> return
        }
    }

    override fun onSharedElementEnd(
        sharedElementNames: MutableList<String>?,
        sharedElements: MutableList<View>?,
        sharedElementSnapshots: MutableList<View>?,
    ) {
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
                // The one-shot enter callback is removed once the transition has ended.
                ActivityCompat.setEnterSharedElementCallback(activity, null)
            }
            else -> return
        }
    }
}
