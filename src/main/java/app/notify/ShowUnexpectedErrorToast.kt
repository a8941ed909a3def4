/*
 * Shows the unexpected-error message as a short toast, first cancelling the toast the shared
 * reference holds so only this message remains visible.
 */
package app.notify

import android.widget.Toast
import com.easy.apps.garbebex.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ShowUnexpectedErrorToast(
    private val toastRef: Ref.ObjectRef<Toast?>,
    private val host: RecycleBin
) {
    suspend operator fun invoke(
        coroutineScope: CoroutineScope
    ) {
        toastRef.element?.cancel()

        // Kept in the reference so the next toast can cancel it.
        toastRef.element = Toast.makeText(
            /* context = */ host.context,
            /* resId = */ R.string.unexpected_error,
            /* duration = */ Toast.LENGTH_SHORT
        )
        toastRef.element?.show()
    }
}
