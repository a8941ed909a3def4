package app.gallery

import android.Manifest
import androidx.fragment.app.FragmentActivity
import app.gallery.ui2.BaseGalleryActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Asks for the notification permission, so CopyService's progress notification can show once a
 * transfer goes to the background: activity.lifecycleScope.launch(block = NotificationPermissionRequest(activity, null)).
 */
class NotificationPermissionRequest(
    private val activity: FragmentActivity,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (activity as? BaseGalleryActivity)?.storageHelper?.allValuesOf(Manifest.permission.POST_NOTIFICATIONS) {}
    }
}
