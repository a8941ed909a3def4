/*
 * Loads the preview, starts the postponed activity and fragment transitions, then suspends until
 * the activity's shared element enter transition ends or debounceCoroutine resumes instead.
 */
package editor

import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.atomic.AtomicBoolean

internal class PostponedTransitionJob(
    private val fragment: EditImgHomeFragment,
    private val imagePath: String
) {
    suspend fun execute(scope: CoroutineScope) {
        fragment.loadPreviewBitmap(imagePath)
        val activity = fragment.editActivity
        // The extra is cleared after its first use, so the activity's postponed transition is
        // started only once per intent.
        if (activity.intent.getBooleanExtra("is_transient", false)) {
            activity.intent.putExtra("is_transient", false)
            activity.startPostponedEnterTransition()
        }
        fragment.startPostponedEnterTransition()

        val transition = activity.window.sharedElementEnterTransition
        suspendCancellableCoroutine<Unit> { continuation ->
            val started = AtomicBoolean(false)
            // The listener is added only on API 26 and above, when the window has a shared element
            // enter transition.
            if (Build.VERSION.SDK_INT >= 26 && transition != null) {
                transition.addListener(TransitionEndListener(transition, started, continuation))
            }
            // Resumes the continuation if the transition listener does not
            scope.launch { debounceCoroutine(started, continuation) }
        }
    }
}
