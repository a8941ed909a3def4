/*
 * Shows the reinsert-SD-card message as a short toast, first cancelling any toast held in the
 * shared reference so the older one does not stay on screen.
 */
package app.notify

import android.widget.Toast
import com.easy.apps.garbebex.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ShowReinsertSdCardToast(
    private val toastRef: Ref.ObjectRef<Toast?>,
    private val host: RecycleBin
) {
    suspend operator fun invoke(
        coroutineScope: CoroutineScope
    ) {
        toastRef.element?.cancel()

        // Stored back so the next caller can cancel this toast.
        toastRef.element = Toast.makeText(
            /* context = */ host.context,
            /* resId = */ R.string.reinsert_sdcard,
            /* duration = */ Toast.LENGTH_SHORT
        )

        toastRef.element?.show()
    }
}
