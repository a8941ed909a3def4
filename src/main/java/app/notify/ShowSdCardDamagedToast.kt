/*
 * Shows the damaged-SD-card message as a short toast, first cancelling whatever toast the shared
 * reference holds so messages do not stack up.
 */
package app.notify

import android.widget.Toast
import com.easy.apps.garbebex.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ShowSdCardDamagedToast(
    private val toastRef: Ref.ObjectRef<Toast?>,
    private val host: RecycleBin
) {
    suspend operator fun invoke(
        coroutineScope: CoroutineScope
    ) {
        toastRef.element?.cancel()

        // Replaces the reference so a later call cancels this one.
        toastRef.element = Toast.makeText(
            /* context = */ host.context,
            /* resId = */ R.string.sd_card_damaged,
            /* duration = */ Toast.LENGTH_SHORT
        )

        toastRef.element?.show()
    }
}
