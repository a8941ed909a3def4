/*
 * Keeps a copy service's foreground notification current while a transfer runs. Each pass reads
 * the service's progress, rebuilds the notification with a count line, a progress bar and a cancel
 * action, reposts it, and then waits one second. The loop ends once the scope is no longer active,
 * and delay also throws CancellationException when the scope is cancelled during a wait.
 */
package app.state3

import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import renmero.broadcasts.TransitionActionBR
import renmero.file_transfers.CopyService
import com.easy.apps.garbebex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class CopyProgressCoroutine(private val service: CopyService) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Refreshes the foreground notification with the current copy progress once a second
        while (scope.isActive) {
            // The text shows this snapshot, for example current 3 and count 12 give "3 / 12". The
            // bar max is 100, so percent is read on a 0 to 100 scale.
            val progress = service.progress
            val builder =
                NotificationCompat.Builder(service, "Transition channel")
                    .setSmallIcon(IconCompat.createWithResource(service, R.drawable.ic_gallery))
                    .setContentTitle(service.getString(R.string.copying))
                    .setContentText("${progress.current} / ${progress.count}")
                    .setProgress(100, service.progress.percent, false)
                    .addAction(
                        NotificationCompat.Action.Builder(
                            IconCompat.createWithResource(service, R.drawable.ic_cancel),
                            service.getString(R.string.cancel),
                            PendingIntent.getBroadcast(
                                service,
                                1,
                                Intent(service, TransitionActionBR::class.java).apply {
                                    // The broadcast receiver recognises the request by this
                                    // action. Because request code 1 is used with
                                    // FLAG_UPDATE_CURRENT, each pass updates the same
                                    // PendingIntent instead of adding new ones.
                                    action = "cancel_copy"
                                },
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                            ),
                        ).build(),
                    )

            // Posting with the same id 1 each second replaces the existing notification in place
            // rather than stacking new ones.
            service.startForeground(1, builder.build())

            delay(1000L)
        }
    }
}
